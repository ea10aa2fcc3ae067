/*
 * Extends the settlement record with the factory name and the settlement account's type, name and
 * number for display. Unlike FactoryEarningDetailDto, it redeclares no inherited field. Every
 * inherited accessor, including the trimming setRemark, therefore still works on the superclass
 * fields.
 */
package com.veldalin.business.data.beans.factory;

public class FactorySettlementRecordDto extends FactorySettlementRecord {
	/** 维修站名称 */
	private String factory_name;
	/** 结算账号类型 */
	private String financial_account_type;
	/**
	 * Set separately from financial_account_type; neither setter fills the other.
	 */
	private String financial_account_type_text;
	/** 账号户名 */
	private String financial_account_name;
	/** 账号 */
	private String financial_account_no;

	/**
	 * All the added accessors store and return values unchanged, with no trimming.
	 */
	public String getFactory_name() {
		return factory_name;
	}

	public void setFactory_name(String factory_name) {
		this.factory_name = factory_name;
	}

	public String getFinancial_account_name() {
		return financial_account_name;
	}

	public void setFinancial_account_name(String financial_account_name) {
		this.financial_account_name = financial_account_name;
	}

	public String getFinancial_account_no() {
		return financial_account_no;
	}

	public void setFinancial_account_no(String financial_account_no) {
		this.financial_account_no = financial_account_no;
	}

	public String getFinancial_account_type() {
		return financial_account_type;
	}

	public void setFinancial_account_type(String financial_account_type) {
		this.financial_account_type = financial_account_type;
	}

	public String getFinancial_account_type_text() {
		return financial_account_type_text;
	}

	public void setFinancial_account_type_text(String financial_account_type_text) {
		this.financial_account_type_text = financial_account_type_text;
	}
}
