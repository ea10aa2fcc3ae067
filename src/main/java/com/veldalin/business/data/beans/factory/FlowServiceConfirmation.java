/*
 * Packages the data returned for a service confirmation: GPS address strings, a contact, the
 * service's identity and count, the search radius settings, a countdown value and the list of
 * price options. Each price option in flowPriceList can carry its own raise items, so the result
 * is a two-level structure. All fields, including the lists, are null until set, and nothing
 * checks them.
 */
package com.veldalin.business.data.beans.factory;

import com.veldalin.business.data.beans.cust.CustLinkman;

import java.util.List;

/**
 * 服务确认 打包返回的数据
 * 包括 
 * 1） 服务的标识数据
 * 2） 服务的价格费用
 * 3）服务的价格费用中显示需要升级的项目数据
 */
public class FlowServiceConfirmation {
	
	private List<String> gpsInfos;//gps 地址列表
	private CustLinkman linkman;
	
	private Integer prod_id;	//服务ID
	private String prod_name;	//服务名称；
	private String prod_code;	//服务编码；
	private Integer prod_cnt; //服务次数
	
	/**
	 * Nothing here requires current_search_radius to be one of the values in searchRadiusList.
	 */
	private Integer current_search_radius;
	private List<Integer> searchRadiusList;
	
	/**
	 * An Integer with no unit fixed in this class; it is stored as given.
	 */
	private Integer callTimeOut;	//倒计时 时间
	
	/**
	 * The setters keep the caller's list reference rather than copying it.
	 */
	private List<FlowProcedurePrice> flowPriceList;
	
	public CustLinkman getLinkman() {
		return linkman;
	}
	public void setLinkman(CustLinkman linkman) {
		this.linkman = linkman;
	}
	public List<String> getGpsInfos() {
		return gpsInfos;
	}
	public void setGpsInfos(List<String> gpsInfos) {
		this.gpsInfos = gpsInfos;
	}
	public Integer getProd_id() {
		return prod_id;
	}
	public void setProd_id(Integer prod_id) {
		this.prod_id = prod_id;
	}
	public String getProd_name() {
		return prod_name;
	}
	public void setProd_name(String prod_name) {
		this.prod_name = prod_name;
	}
	public String getProd_code() {
		return prod_code;
	}
	public void setProd_code(String prod_code) {
		this.prod_code = prod_code;
	}
	public Integer getProd_cnt() {
		return prod_cnt;
	}
	public void setProd_cnt(Integer prod_cnt) {
		this.prod_cnt = prod_cnt;
	}
	public Integer getCurrent_search_radius() {
		return current_search_radius;
	}
	public void setCurrent_search_radius(Integer current_search_radius) {
		this.current_search_radius = current_search_radius;
	}
	public List<Integer> getSearchRadiusList() {
		return searchRadiusList;
	}
	public void setSearchRadiusList(List<Integer> searchRadiusList) {
		this.searchRadiusList = searchRadiusList;
	}
	public Integer getCallTimeOut() {
		return callTimeOut;
	}
	public void setCallTimeOut(Integer callTimeOut) {
		this.callTimeOut = callTimeOut;
	}
	public List<FlowProcedurePrice> getFlowPriceList() {
		return flowPriceList;
	}
	public void setFlowPriceList(List<FlowProcedurePrice> flowPriceList) {
		this.flowPriceList = flowPriceList;
	}

}
