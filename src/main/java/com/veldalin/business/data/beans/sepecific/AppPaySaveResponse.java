/*
 * Holds what saving an app payment returns: one OrderPay record, an aliPay content string and a
 * tencentPay content map of String to String, each with a plain getter and setter.
 */
package com.veldalin.business.data.beans.sepecific;

import java.util.HashMap;
import java.util.Map;

public class AppPaySaveResponse {
	
	private OrderPay orderPay;
	
	private String aliPayContent;
	
	/**
	 * Starts as an empty HashMap, so the getter returns a map before any set; setTencentPayContent
	 * replaces it with whatever is passed, including null.
	 */
	private Map<String, String> tencentPayContent = new HashMap<String, String>();

	public OrderPay getOrderPay() {
		return orderPay;
	}

	public void setOrderPay(OrderPay orderPay) {
		this.orderPay = orderPay;
	}

	public String getAliPayContent() {
		return aliPayContent;
	}

	public void setAliPayContent(String aliPayContent) {
		this.aliPayContent = aliPayContent;
	}

	public Map<String, String> getTencentPayContent() {
		return tencentPayContent;
	}

	public void setTencentPayContent(Map<String, String> tencentPayContent) {
		this.tencentPayContent = tencentPayContent;
	}
	
}
