/*
 * Holds one earning record of a factory as a mutable bean: every field is private, with a plain
 * getter and setter and no checks, conversion or logic. All fields are wrapper or reference types,
 * so each getter returns null until its setter has been called. The Date setters keep the caller's
 * reference rather than a copy. The coded fields earning_type and status each have a separate text
 * field beside them, and setting one of a pair never updates the other. FactoryEarningDetailDto
 * overrides five of these accessors with its own fields, so on a Dto instance those values are not
 * stored in the fields declared here.
 */
package com.veldalin.business.data.beans.factory;

import java.util.Date;

public class FactoryEarningDetail {
	private Long create_done_code;

    private Date create_time;

    private String earning_content;

    private Long earning_sn;

    private String earning_type;
    /**
     * Stored separately from earning_type. Nothing in this class fills it from the code value, so
     * whoever loads the record must set both.
     */
    private String earning_type_text;

    private Integer factory_id;

    private Long factory_settlement_sn;

    /**
     * Held as a Long with no unit or sign check. Unboxing a null fee into a primitive long throws
     * NullPointerException.
     */
    private Long fee;

    private Long order_sn;

    /**
     * Planned and real settle dates are separate fields with no ordering check, so
     * real_settle_date can stay null while plan_settle_date is set.
     */
    private Date plan_settle_date;

    private Date real_settle_date;

    private String remark;

    private String status;

    private Date status_date;

    private Long status_done_code;
    /**
     * Paired with status in the same way earning_type_text is paired with earning_type: neither
     * setter touches the other field.
     */
    private String status_text;
    
    public Long getCreate_done_code() {
        return create_done_code;
    }

    public void setCreate_done_code(Long create_done_code) {
        this.create_done_code = create_done_code;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public String getEarning_content() {
        return earning_content;
    }

    public void setEarning_content(String earning_content) {
        this.earning_content = earning_content;
    }

    public Long getEarning_sn() {
        return earning_sn;
    }

    public void setEarning_sn(Long earning_sn) {
        this.earning_sn = earning_sn;
    }

    public String getEarning_type() {
        return earning_type;
    }

    public void setEarning_type(String earning_type) {
        this.earning_type = earning_type;
    }

    public Integer getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(Integer factory_id) {
        this.factory_id = factory_id;
    }

    public Long getFactory_settlement_sn() {
        return factory_settlement_sn;
    }

    public void setFactory_settlement_sn(Long factory_settlement_sn) {
        this.factory_settlement_sn = factory_settlement_sn;
    }

    public Long getFee() {
        return fee;
    }

    public void setFee(Long fee) {
        this.fee = fee;
    }

    public Long getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(Long order_sn) {
        this.order_sn = order_sn;
    }

    public Date getPlan_settle_date() {
        return plan_settle_date;
    }

    public void setPlan_settle_date(Date plan_settle_date) {
        this.plan_settle_date = plan_settle_date;
    }

    public Date getReal_settle_date() {
        return real_settle_date;
    }

    public void setReal_settle_date(Date real_settle_date) {
        this.real_settle_date = real_settle_date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

	public String getEarning_type_text() {
		return earning_type_text;
	}

	public void setEarning_type_text(String earning_type_text) {
		this.earning_type_text = earning_type_text;
	}

	public String getStatus_text() {
		return status_text;
	}

	public void setStatus_text(String status_text) {
		this.status_text = status_text;
	}
}
