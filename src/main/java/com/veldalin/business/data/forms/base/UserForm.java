/*
 * Form subtype whose implementations expose a user id as an Integer.
 */
package com.veldalin.business.data.forms.base;

public interface UserForm extends Form {
	public Integer getUserId();
}
