/*
 * Form subtype whose implementations expose a session id as a String.
 */
package com.veldalin.business.data.forms.base;

public interface SessionForm extends Form {
	public String getSessionId();
}
