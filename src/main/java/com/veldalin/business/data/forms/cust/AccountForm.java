/*
 * Form holding one account string, which loginSendAuthCode fills with a mobile number; sub_system
 * starts as a fixed constant.
 */
package com.veldalin.business.data.forms.cust;

import com.veldalin.business.data.forms.base.Form;

/**
 * 单独账号form
 */
public class AccountForm implements Form {

	/**
	 * 用户登录名
	 */
	private String account;

	private String sub_system = "FACTORY_APP";

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
