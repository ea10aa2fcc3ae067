/*
 * Session form holding one rule id, which is given at construction and can still be changed
 * through the setter; CommonService builds one for each ad or share rule query.
 */
package com.veldalin.business.data.forms.common;

import com.veldalin.business.data.forms.base.AbstractSessionForm;

/**
 * 规则id
 */
public class AdRuleForm extends AbstractSessionForm{

	private Integer rule_id;

	public AdRuleForm(Integer rule_id) {
		super();
		this.rule_id = rule_id;
	}

	public Integer getRule_id() {
		return rule_id;
	}

	public void setRule_id(Integer rule_id) {
		this.rule_id = rule_id;
	}
	
	
}
