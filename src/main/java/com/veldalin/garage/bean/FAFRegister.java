/*
 * Setter-only bean pairing a sessionId with factoryId and custId; any field not set stays null.
 */
package com.veldalin.garage.bean;

public class FAFRegister {

	private String sessionId;
	private Integer factoryId;
	private Integer custId;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setFactoryId(Integer factoryId) {
		this.factoryId = factoryId;
	}

	public void setCustId(Integer custId) {
		this.custId = custId;
	}
}
