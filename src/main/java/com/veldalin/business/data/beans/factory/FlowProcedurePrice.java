/*
 * Describes one price option returned for a service confirmation: its identity, required rent,
 * maintenance procedure, raise items, and the discount and payment amounts. The class only stores
 * these values. It does not compute real_rent, the deductions or real_pay from one another, so
 * keeping them consistent rests on whoever fills the object.
 */
package com.veldalin.business.data.beans.factory;

import java.util.List;

/**
 * 服务确认返回的价格结构
 */
public class FlowProcedurePrice {
	private Integer price_id;	//价格套餐 ID
	private String price_name;
	private Integer rent;	//需求的租金
	
	private String maintain_procedure;	//维修手续 
	/**
	 * This list has no initialiser, so it is null until set, unlike the empty list
	 * FactoryOrderDetailDto starts with.
	 */
	private List<FlowProcedureRaise> flowRaiseList;
	   
	private Integer real_rent;//实际的租金
	
	private Integer coupons_deduct_fee;//优惠券扣除的金额
	/**
	 * A single coupon number sits beside a list of red packet numbers, so one coupon but several
	 * red packets can be recorded per price.
	 */
	private Long coupons_sn;//优惠券编号
	private Integer redpacket_deduct_fee;//红包扣除的金额
	private List<Long> redpacket_sns;
	
	/**
	 * All money fields here are Integer, while FactoryEarningDetail holds fees as Long.
	 */
	private Integer real_pay;//实际付款金额
	
	public Integer getPrice_id() {
		return price_id;
	}
	public Integer getReal_pay() {
		return real_pay;
	}
	public void setReal_pay(Integer real_pay) {
		this.real_pay = real_pay;
	}
	public void setPrice_id(Integer price_id) {
		this.price_id = price_id;
	}
	public String getPrice_name() {
		return price_name;
	}
	public String getMaintain_procedure() {
		return maintain_procedure;
	}
	public void setMaintain_procedure(String maintain_procedure) {
		this.maintain_procedure = maintain_procedure;
	}
	public void setPrice_name(String price_name) {
		this.price_name = price_name;
	}
	public Integer getRent() {
		return rent;
	}
	public void setRent(Integer rent) {
		this.rent = rent;
	}
	public List<FlowProcedureRaise> getFlowRaiseList() {
		return flowRaiseList;
	}
	public void setFlowRaiseList(List<FlowProcedureRaise> flowRaiseList) {
		this.flowRaiseList = flowRaiseList;
	}
	public Integer getReal_rent() {
		return real_rent;
	}
	public void setReal_rent(Integer real_rent) {
		this.real_rent = real_rent;
	}
	public Integer getCoupons_deduct_fee() {
		return coupons_deduct_fee;
	}
	public void setCoupons_deduct_fee(Integer coupons_deduct_fee) {
		this.coupons_deduct_fee = coupons_deduct_fee;
	}
	public Long getCoupons_sn() {
		return coupons_sn;
	}
	public void setCoupons_sn(Long coupons_sn) {
		this.coupons_sn = coupons_sn;
	}
	public Integer getRedpacket_deduct_fee() {
		return redpacket_deduct_fee;
	}
	public void setRedpacket_deduct_fee(Integer redpacket_deduct_fee) {
		this.redpacket_deduct_fee = redpacket_deduct_fee;
	}
	public List<Long> getRedpacket_sns() {
		return redpacket_sns;
	}
	public void setRedpacket_sns(List<Long> redpacket_sns) {
		this.redpacket_sns = redpacket_sns;
	}
}
