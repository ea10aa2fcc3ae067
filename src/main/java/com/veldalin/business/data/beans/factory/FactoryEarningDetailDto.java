/*
 * Extends the earning record with financial account type fields. It also redeclares five inherited
 * fields (earning_sn, earning_type, earning_type_text, earning_content, status_date) and overrides
 * their accessors. Values set through a Dto's setters for those five therefore never reach the
 * superclass's private fields. All other inherited fields still use the superclass storage.
 */
package com.veldalin.business.data.beans.factory;

import java.util.Date;

public class FactoryEarningDetailDto extends FactoryEarningDetail {
	private Long earning_sn;
	
	private String earning_type;
	private String earning_type_text;
	
	private String earning_content;
	
	private Date status_date;
	
	//间接属性
	private String financial_account_type;
	/**
	 * Set separately from financial_account_type; neither setter updates the other.
	 */
	private String financial_account_type_text;
	
	/**
	 * Each override reads the field declared in this class, not the inherited field of the same
	 * name.
	 */
	@Override
	public Long getEarning_sn() {
		return earning_sn;
	}

	@Override
	public void setEarning_sn(Long earning_sn) {
		this.earning_sn = earning_sn;
	}

	@Override
	public String getEarning_type() {
		return earning_type;
	}

	@Override
	public void setEarning_type(String earning_type) {
		this.earning_type = earning_type;
	}

	@Override
	public String getEarning_content() {
		return earning_content;
	}

	@Override
	public void setEarning_content(String earning_content) {
		this.earning_content = earning_content;
	}

	@Override
	public Date getStatus_date() {
		return status_date;
	}

	@Override
	public void setStatus_date(Date status_date) {
		this.status_date = status_date;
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

	@Override
	public String getEarning_type_text() {
		return earning_type_text;
	}

	@Override
	public void setEarning_type_text(String earning_type_text) {
		this.earning_type_text = earning_type_text;
	}
}
