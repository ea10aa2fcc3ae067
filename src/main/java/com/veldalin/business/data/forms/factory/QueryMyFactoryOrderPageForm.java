/*
 * Paged order query form: a factory id and a status filter on top of PagerForm's offset and limit,
 * filled by queryFactoryOrderByStatus.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.PagerForm;

public class QueryMyFactoryOrderPageForm extends PagerForm {
	private Integer factory_id;

    /**
     * 状态
     */
    private String status;

	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
