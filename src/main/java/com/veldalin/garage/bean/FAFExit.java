/*
 * Carries one custId value, filled through its only method.
 */
package com.veldalin.garage.bean;

public class FAFExit {
	private Integer custId;

	public void setCustId(Integer custId) {
		this.custId = custId;
	}
}
