/*
 * Holds one settlement record of a factory as a mutable bean with plain accessors. The only setter
 * that changes its input is setRemark, which trims surrounding whitespace; every other setter
 * stores the value as given. The status code and status_text sit side by side and are set
 * separately.
 */
package com.veldalin.business.data.beans.factory;

import java.util.Date;

public class FactorySettlementRecord {
    private Long settlement_sn;

    private Integer factory_id;

    private Long fee;

    /**
     * A Long key held as given. The account's type, name and number are carried by
     * FactorySettlementRecordDto, not here.
     */
    private Long financial_account_sn;

    private String status;

    private Date status_date;

    private Long status_done_code;

    /**
     * An Integer, while the done codes and settlement_sn are Long.
     */
    private Integer create_optr_id;

    private Date create_time;

    private Long create_done_code;

    private String remark;
    
    private String status_text;

    public Long getSettlement_sn() {
        return settlement_sn;
    }

    public void setSettlement_sn(Long settlement_sn) {
        this.settlement_sn = settlement_sn;
    }

    public Integer getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(Integer factory_id) {
        this.factory_id = factory_id;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public Long getFinancial_account_sn() {
        return financial_account_sn;
    }

    public void setFinancial_account_sn(Long financial_account_sn) {
        this.financial_account_sn = financial_account_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getStatus_date() {
        return status_date;
    }

    public void setStatus_date(Date status_date) {
        this.status_date = status_date;
    }

    public Long getStatus_done_code() {
        return status_done_code;
    }

    public void setStatus_done_code(Long status_done_code) {
        this.status_done_code = status_done_code;
    }

    public Integer getCreate_optr_id() {
        return create_optr_id;
    }

    public void setCreate_optr_id(Integer create_optr_id) {
        this.create_optr_id = create_optr_id;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Long getCreate_done_code() {
        return create_done_code;
    }

    public void setCreate_done_code(Long create_done_code) {
        this.create_done_code = create_done_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        // A null remark stays null instead of being trimmed, which avoids a NullPointerException.
        // Otherwise leading and trailing whitespace is removed, so "  paid  " is stored as "paid"
        // and an all-space remark becomes an empty string.
        this.remark = remark == null ? null : remark.trim();
    }

	public String getStatus_text() {
		return status_text;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}
}
