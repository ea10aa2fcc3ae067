package com.veldalin.event.events;

import com.veldalin.basedatas.StatusCodeConstant;

/**
 * Carries only the status code; unlike the other events in this package, it does not extend
 * BaseSimpleEvent.
 */
public class SessionError {

    public final StatusCodeConstant codeConstant;

    public SessionError(StatusCodeConstant codeConstant) {
        this.codeConstant = codeConstant;
    }
}
