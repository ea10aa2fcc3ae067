/*
 * Carries one factory's order and earning dashboard figures as plain Long fields, with getters and
 * setters and no computation. Counts and amounts come in groups of total, today and sometimes
 * yesterday. The class never checks that a total covers its daily parts, so any relation between
 * them rests on whoever fills the object. Every field defaults to null, so a figure that was never
 * set looks the same as one that is unavailable, and unboxing it to a primitive throws
 * NullPointerException.
 */
package com.veldalin.business.data.beans.factory;

public class FactoryOrderEarningTotal {
	/**
	 * An Integer, while every figure field is a Long.
	 */
	private Integer factory_id;
	//接单数量
	private Long receive_total_cnt;
	/**
	 * Only the receive, working fee and award fee groups have a yesterday field; the others have
	 * just total and today.
	 */
	private Long receive_yesterday_cnt;
	private Long receive_today_cnt;
	//预计收入
	private Long working_fee_total;
	/**
	 * Amounts are Long values whose unit is not fixed by this class; they are stored exactly as
	 * given.
	 */
	private Long working_fee_yesterday;
	private Long working_fee_today;
	//奖励金额
	private Long award_fee_total;
	private Long award_fee_yesterday;
	private Long award_fee_today;
	//已结算金额
	private Long settlement_fee_total;
	/**
	 * There is no settlement_fee_yesterday, so a caller that needs a yesterday figure for settled
	 * or unsettled amounts cannot get it from this object.
	 */
	private Long settlement_fee_today;
	//待结算金额
	private Long unsettle_fee_total;
	private Long unsettle_fee_today;
	//未服务
	private Long unservice_total_cnt;
	/**
	 * The service state counts follow the same total and today pattern. Nothing here keeps the
	 * unservice, finish and cancel totals consistent with receive_total_cnt.
	 */
	private Long unservice_today_cnt;
	//已完成
	private Long finish_total_cnt;
	private Long finish_today_cnt;
	//已取消
	private Long cancel_total_cnt;
	/**
	 * Unlike the other today fields, this one carries an extra active qualifier in its name, but
	 * its accessors behave like the rest.
	 */
	private Long cancel_today_active_cnt;
	
	
	
	public Integer getFactory_id() {
		return factory_id;
	}
	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}
	public Long getReceive_total_cnt() {
		return receive_total_cnt;
	}
	public void setReceive_total_cnt(Long receive_total_cnt) {
		this.receive_total_cnt = receive_total_cnt;
	}
	public Long getReceive_yesterday_cnt() {
		return receive_yesterday_cnt;
	}
	public void setReceive_yesterday_cnt(Long receive_yesterday_cnt) {
		this.receive_yesterday_cnt = receive_yesterday_cnt;
	}
	public Long getReceive_today_cnt() {
		return receive_today_cnt;
	}
	public void setReceive_today_cnt(Long receive_today_cnt) {
		this.receive_today_cnt = receive_today_cnt;
	}
	public Long getUnservice_total_cnt() {
		return unservice_total_cnt;
	}
	public void setUnservice_total_cnt(Long unservice_total_cnt) {
		this.unservice_total_cnt = unservice_total_cnt;
	}
	public Long getUnservice_today_cnt() {
		return unservice_today_cnt;
	}
	public void setUnservice_today_cnt(Long unservice_today_cnt) {
		this.unservice_today_cnt = unservice_today_cnt;
	}
	public Long getFinish_total_cnt() {
		return finish_total_cnt;
	}
	public void setFinish_total_cnt(Long finish_total_cnt) {
		this.finish_total_cnt = finish_total_cnt;
	}
	public Long getFinish_today_cnt() {
		return finish_today_cnt;
	}
	public void setFinish_today_cnt(Long finish_today_cnt) {
		this.finish_today_cnt = finish_today_cnt;
	}
	public Long getCancel_total_cnt() {
		return cancel_total_cnt;
	}
	public void setCancel_total_cnt(Long cancel_total_cnt) {
		this.cancel_total_cnt = cancel_total_cnt;
	}
	public Long getCancel_today_active_cnt() {
		return cancel_today_active_cnt;
	}
	public void setCancel_today_active_cnt(Long cancel_today_active_cnt) {
		this.cancel_today_active_cnt = cancel_today_active_cnt;
	}
	public Long getWorking_fee_total() {
		return working_fee_total;
	}
	public void setWorking_fee_total(Long working_fee_total) {
		this.working_fee_total = working_fee_total;
	}
	public Long getWorking_fee_yesterday() {
		return working_fee_yesterday;
	}
	public void setWorking_fee_yesterday(Long working_fee_yesterday) {
		this.working_fee_yesterday = working_fee_yesterday;
	}
	public Long getWorking_fee_today() {
		return working_fee_today;
	}
	public void setWorking_fee_today(Long working_fee_today) {
		this.working_fee_today = working_fee_today;
	}
	public Long getAward_fee_total() {
		return award_fee_total;
	}
	public void setAward_fee_total(Long award_fee_total) {
		this.award_fee_total = award_fee_total;
	}
	public Long getAward_fee_yesterday() {
		return award_fee_yesterday;
	}
	public void setAward_fee_yesterday(Long award_fee_yesterday) {
		this.award_fee_yesterday = award_fee_yesterday;
	}
	public Long getAward_fee_today() {
		return award_fee_today;
	}
	public void setAward_fee_today(Long award_fee_today) {
		this.award_fee_today = award_fee_today;
	}
	public Long getSettlement_fee_total() {
		return settlement_fee_total;
	}
	public void setSettlement_fee_total(Long settlement_fee_total) {
		this.settlement_fee_total = settlement_fee_total;
	}
	public Long getSettlement_fee_today() {
		return settlement_fee_today;
	}
	public void setSettlement_fee_today(Long settlement_fee_today) {
		this.settlement_fee_today = settlement_fee_today;
	}
	public Long getUnsettle_fee_total() {
		return unsettle_fee_total;
	}
	public void setUnsettle_fee_total(Long unsettle_fee_total) {
		this.unsettle_fee_total = unsettle_fee_total;
	}
	public Long getUnsettle_fee_today() {
		return unsettle_fee_today;
	}
	public void setUnsettle_fee_today(Long unsettle_fee_today) {
		this.unsettle_fee_today = unsettle_fee_today;
	}
}
