package com.veldalin.business.data.forms.base;

/**
 * Base of the forms whose request needs a session id (sessionId and setSessionId come from
 * AbstractSessionForm).
 */
public class RequireSessionForm extends AbstractSessionForm {

}
