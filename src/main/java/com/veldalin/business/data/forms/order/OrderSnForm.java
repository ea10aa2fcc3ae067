/*
 * Form holding only a Long order serial number, used by the two order lookups by serial.
 */
package com.veldalin.business.data.forms.order;

import com.veldalin.business.data.forms.base.Form;

public class OrderSnForm implements Form {

	private Long order_sn;

	public Long getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(Long order_sn) {
		this.order_sn = order_sn;
	}
	
	
}
