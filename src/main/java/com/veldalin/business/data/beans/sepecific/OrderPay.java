/*
 * Mutable record of one payment: serial numbers, customer id, fee, type, status with its last
 * change time and done code, third-party channel reply data, a refund balance and creation data.
 * Each field has a getter and setter, and AppPaySaveResponse carries one instance. The setters for
 * pay_content, pay_type, status, channel_pay_sn, channel_reply_info and remark trim their argument
 * and let null through. The others store the value unchanged.
 */
package com.veldalin.business.data.beans.sepecific;

import java.util.Date;

public class OrderPay {
	/**
	 * 支付记录流水号
	 */
	private String pay_sn;
	/**
	 * 收费内容
	 */
	private String pay_content;
	/**
	 * 客户ID
	 */
	private Integer cust_id;
	/**
	 * 收费金额
	 */
	private Integer pay_fee;
	/**
	 * 支付类型
	 */
	private String pay_type;
	private Integer pay_optr_id;
	/**
	 * 支付状态
	 */
	private String status;
	/**
	 * 状态最后变更时间
	 */
	private Date status_date;
	/**
	 * 状态最后变更时的完成码
	 */
	private Long status_done_code;
	/**
	 * 第三方支付流水号
	 */
	private String channel_pay_sn;
	/**
	 * 第三方响应时间
	 */
	private Date channel_reply_time;
	/**
	 * 第三方响应信息
	 */
	private String channel_reply_info;
	/**
	 * 原支付流水号
	 */
	private String original_pay_sn;
	/**
	 * 退款余额
	 */
	private Integer refund_balance;

	private Date create_time;

	private Long create_done_code;
	/**
	 * 备注
	 */
	private String remark;

	public String getPay_sn() {
		return pay_sn;
	}

	/**
	 * Stored exactly as given, without trimming, unlike setPay_content; original_pay_sn is handled
	 * the same way.
	 */
	public void setPay_sn(String pay_sn) {
		this.pay_sn = pay_sn;
	}

	public String getPay_content() {
		return pay_content;
	}

	public void setPay_content(String pay_content) {
		// Trims surrounding whitespace, so " abc " is stored as "abc"; a null argument stays null
		// instead of throwing.
		this.pay_content = pay_content == null ? null : pay_content.trim();
	}

	public Integer getCust_id() {
		return cust_id;
	}

	public void setCust_id(Integer cust_id) {
		this.cust_id = cust_id;
	}

	public Integer getPay_fee() {
		return pay_fee;
	}

	/**
	 * The fee is an Integer, so it may be null; no range or sign check is made here.
	 */
	public void setPay_fee(Integer pay_fee) {
		this.pay_fee = pay_fee;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type == null ? null : pay_type.trim();
	}

	public Integer getPay_optr_id() {
		return pay_optr_id;
	}

	public void setPay_optr_id(Integer pay_optr_id) {
		this.pay_optr_id = pay_optr_id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status == null ? null : status.trim();
	}

	public Date getStatus_date() {
		return status_date;
	}

	/**
	 * Date objects are stored by reference, so later changes to the passed Date show through this
	 * record and through getStatus_date.
	 */
	public void setStatus_date(Date status_date) {
		this.status_date = status_date;
	}

	public Long getStatus_done_code() {
		return status_done_code;
	}

	public void setStatus_done_code(Long status_done_code) {
		this.status_done_code = status_done_code;
	}

	public String getChannel_pay_sn() {
		return channel_pay_sn;
	}

	public void setChannel_pay_sn(String channel_pay_sn) {
		this.channel_pay_sn = channel_pay_sn == null ? null : channel_pay_sn
				.trim();
	}

	public Date getChannel_reply_time() {
		return channel_reply_time;
	}

	public void setChannel_reply_time(Date channel_reply_time) {
		this.channel_reply_time = channel_reply_time;
	}

	public String getChannel_reply_info() {
		return channel_reply_info;
	}

	public void setChannel_reply_info(String channel_reply_info) {
		this.channel_reply_info = channel_reply_info == null ? null
				: channel_reply_info.trim();
	}

	public String getOriginal_pay_sn() {
		return original_pay_sn;
	}

	public void setOriginal_pay_sn(String original_pay_sn) {
		this.original_pay_sn = original_pay_sn;
	}

	public Integer getRefund_balance() {
		return refund_balance;
	}

	/**
	 * The refund balance is stored unchecked; nothing in this class compares it with pay_fee.
	 */
	public void setRefund_balance(Integer refund_balance) {
		this.refund_balance = refund_balance;
	}

	public Date getCreate_time() {
		return create_time;
	}

	public void setCreate_time(Date create_time) {
		// Like status_date, the creation time keeps the caller's Date reference rather than a
		// copy.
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
	      this.remark = remark == null ? null : remark.trim();
	  }
}
