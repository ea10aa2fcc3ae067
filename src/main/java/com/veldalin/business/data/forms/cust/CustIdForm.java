/*
 * Session-requiring form that adds a nullable customer id; FactoryAndCustIdForm extends it with a
 * factory id.
 */
package com.veldalin.business.data.forms.cust;

import com.veldalin.business.data.forms.base.RequireSessionForm;

public class CustIdForm extends RequireSessionForm {
	private Integer cust_id;
	
	public Integer getCust_id() {
		return cust_id;
	}

	public void setCust_id(Integer cust_id) {
		this.cust_id = cust_id;
	}
	
}
