/*
 * Form carrying a GPS string, city id, customer id, product code and search radius, each with a
 * getter and setter that do no checks. city_id is a String, while cust_id and search_radius are
 * Integer and may be null. gps_info is kept as one raw string and is not split or parsed here.
 */
package com.veldalin.business.data.forms.factory;

import com.veldalin.business.data.forms.base.Form;

public class FlowConfirmationForm implements Form {

	/**
     * 经纬度
    */
    private String gps_info;

	public String getGps_info() {
		return gps_info;
	}

	public void setGps_info(String gps_info) {
		this.gps_info = gps_info;
	}
	/**
	 * 城市ID
	 */
	private String city_id;
	
	/**
	 * 客户ID
	 */
	private Integer cust_id;
	
	/**
	 * 商品代码
	 */
	private String prod_code;
	
	/**
	 * 搜索半径
	 */
	private Integer search_radius;

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public Integer getCust_id() {
		return cust_id;
	}

	public void setCust_id(Integer cust_id) {
		this.cust_id = cust_id;
	}

	public String getProd_code() {
		return prod_code;
	}

	public void setProd_code(String prod_code) {
		this.prod_code = prod_code;
	}

	public Integer getSearch_radius() {
		return search_radius;
	}

	public void setSearch_radius(Integer search_radius) {
		this.search_radius = search_radius;
	}
	
	
}
