/*
 * Holds the session id a request sends; it stays null until setSessionId is called.
 */
package com.veldalin.business.data.forms.base;

/**
 * Form that carries the session id.
 */
public class AbstractSessionForm implements SessionForm {
    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
