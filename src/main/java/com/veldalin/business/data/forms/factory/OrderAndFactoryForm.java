/*
 * Session-requiring form pairing a Long order serial number with a factory id; markOrder,
 * finishServiceOrder and unableMarkOrder fill both, plus the session id, before posting.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.RequireSessionForm;

public class OrderAndFactoryForm extends RequireSessionForm{
	private Long order_sn;

	private Integer factory_id;

	public Long getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(Long order_sn) {
		this.order_sn = order_sn;
	}

	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}


}
