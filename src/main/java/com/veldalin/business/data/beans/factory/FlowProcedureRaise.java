/*
 * Holds one raise item with its config number, display name and added fee, which plain accessors
 * store and return unchanged.
 */
package com.veldalin.business.data.beans.factory;

/**
 * 需要升级的项目
 */
public class FlowProcedureRaise{
	/**
	 * An Integer, like the amounts in FlowProcedurePrice, and null until set.
	 */
	private Integer added_fee;
	private Long config_sn;
	private String raise_price_name;
	
	public Long getConfig_sn() {
		return config_sn;
	}
	public void setConfig_sn(Long config_sn) {
		this.config_sn = config_sn;
	}
	
	public String getRaise_price_name() {
		return raise_price_name;
	}
	public void setRaise_price_name(String raise_price_name) {
		this.raise_price_name = raise_price_name;
	}
	public Integer getAdded_fee() {
		return added_fee;
	}
	public void setAdded_fee(Integer added_fee) {
		this.added_fee = added_fee;
	}
}
