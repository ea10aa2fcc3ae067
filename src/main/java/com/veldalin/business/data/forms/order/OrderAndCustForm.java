/*
 * Session-requiring form pairing a Long order serial number with an Integer customer id; both are
 * nullable and stored without checks.
 */
package com.veldalin.business.data.forms.order;

import com.veldalin.business.data.forms.base.RequireSessionForm;

public class OrderAndCustForm extends RequireSessionForm{
	private Long order_sn;
	
	private Integer cust_id;
	

	public Long getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(Long order_sn) {
		this.order_sn = order_sn;
	}

	public Integer getCust_id() {
		return cust_id;
	}

	public void setCust_id(Integer cust_id) {
		this.cust_id = cust_id;
	}
	

}
