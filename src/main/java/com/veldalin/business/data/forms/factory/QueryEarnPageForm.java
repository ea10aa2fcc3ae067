/*
 * Paged query form for factory earnings: it adds a factory id and a status filter to PagerForm's
 * offset and limit, which queryEarningList sets from its arguments.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.PagerForm;

/**
 * 修配厂分页收益表单
 */
public class QueryEarnPageForm extends PagerForm {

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
