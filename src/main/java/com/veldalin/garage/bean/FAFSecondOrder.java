/*
 * Bean carrying custId, orderSn, distance and orderVersion, all boxed and null until set; orderSn
 * is the only field with a getter.
 */
package com.veldalin.garage.bean;

public class FAFSecondOrder {

	private Integer custId;
	private Long orderSn;
	private Integer distance;
	private Long orderVersion;

	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	public void setOrderVersion(Long orderVersion) {
		this.orderVersion = orderVersion;
	}

	public void setCustId(Integer custId) {
		this.custId = custId;
	}

	public Long getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(Long orderSn) {
		this.orderSn = orderSn;
	}
}
