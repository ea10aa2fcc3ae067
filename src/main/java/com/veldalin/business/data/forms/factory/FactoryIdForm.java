/*
 * Form holding only a factory id, which the factory and order services fill from
 * SessionInfoManager before posting.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.Form;

/**
 * 修配厂id form
 */
public class FactoryIdForm implements Form {

	private Integer factory_id;

	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}
	
}
