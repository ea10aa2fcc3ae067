/*
 * Paged form that adds only a factory id to PagerForm; queryPayRecords fills it with the session's
 * factory and the caller's offset and limit.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.PagerForm;

/**
 *	app端提现列表分页查询Form
 *
 */
public class QueryFactoryPageForm extends PagerForm{
	private Integer factory_id;

	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}
	
}
