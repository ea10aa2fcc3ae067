/*
 * Adds a factory id to CustIdForm; queryFactoryAppIndex fills both ids from SessionInfoManager.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.cust.CustIdForm;

public class FactoryAndCustIdForm extends CustIdForm{
	private Integer factory_id;

	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}
	
}
