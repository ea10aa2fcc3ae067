/*
 * Posts order queries and the service confirmation for the current factory. Each method fills a
 * form from its arguments or from the factory id in SessionInfoManager. It wraps the form in a
 * SimpleServiceRequestPoster subclass with a relative path and this service, then calls post().
 * The paged query keeps only the records list of its Pagination, and confirmService turns its
 * empty Void payload into the fixed Integer 1. The other calls pass the payload through.
 */
package com.veldalin.business.service;

import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.BusiBaseService;
import com.veldalin.business.data.Pagination;
import com.veldalin.business.data.beans.factory.FactoryOrderDetailDto;
import com.veldalin.business.data.beans.order.CancelOrderForm;
import com.veldalin.business.data.beans.order.FactroyOrderDto;
import com.veldalin.business.data.forms.factory.FactoryIdForm;
import com.veldalin.business.data.forms.factory.QueryMyFactoryOrderPageForm;
import com.veldalin.business.data.forms.order.OrderSnForm;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.volley.SimpleServiceRequestPoster;

import java.util.List;

/** 
 * 订单相关
 */
public class OrderService extends BusiBaseService{

	public OrderService(){
		
	}

	/**
	 * 分页查询订单列表，根据状态
	 * @param status	状态
	 * @param offset	开始
	 * @param limit		每页大小
	 */
	public void queryFactoryOrderByStatus(final String status,int offset,final int limit){
		
		// The status filter, offset and limit come from the caller and the factory id from the
		// session; the request goes to order/queryOrderByFactory.
		QueryMyFactoryOrderPageForm form = new QueryMyFactoryOrderPageForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setStatus(status);
		form.setOffset(offset);
		form.setLimit(limit);
		SimpleServiceRequestPoster<RootResponse<Pagination<FactroyOrderDto>>, List<FactroyOrderDto>, Pagination<FactroyOrderDto>> poster = new SimpleServiceRequestPoster<RootResponse<Pagination<FactroyOrderDto>>, List<FactroyOrderDto>, Pagination<FactroyOrderDto>>("order/queryOrderByFactory", this,form) {
			@Override
			public List<FactroyOrderDto> transform(Pagination<FactroyOrderDto> source) {
				// Only the records list is handed on; a null Pagination payload would throw
				// NullPointerException at getRecords.
				return source.getRecords();
			}
		};
		poster.post();
	}

	/**
	 * 通过订单流水号获取订单信息
	 * @param order_sn
	 */
	public void queryOrderBySn(Long order_sn){
		// A null order_sn is sent as is; no check is made before posting.
		OrderSnForm form = new OrderSnForm();
		// Stores the Long as given; the payload is one FactroyOrderDto returned unchanged.
		form.setOrder_sn(order_sn);
		SimpleServiceRequestPoster<RootResponse<FactroyOrderDto>, FactroyOrderDto, FactroyOrderDto> poster = new SimpleServiceRequestPoster<RootResponse<FactroyOrderDto>, FactroyOrderDto, FactroyOrderDto>("order/queryOrderBySn", this, form) {
			@Override
			public FactroyOrderDto transform(FactroyOrderDto source) {
				return source;
			}
		};
		poster.post();
	}

	/**
	 * 确认服务
	 * @param order_sn	订单流水号
	 * @param cust_id	客户ID
	 */
	public void confirmService(long order_sn, int cust_id){
		// A CancelOrderForm carries this request. Only the order serial number and the
		// caller-given customer id are set; nothing is read from SessionInfoManager.
		CancelOrderForm form = new CancelOrderForm();
		form.setOrder_sn(order_sn);
		form.setCust_id(cust_id);
		SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void> poster = new SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void>("order/confirmService", this, form) {
			@Override
			public Integer transform(Void result) {
				// Every response reaching transform becomes the fixed value 1, because the Void
				// payload has no content.
				return 1;
			}
		};
		poster.post();
	}

	/**
	 * 查询订单详情
	 * @param order_sn	订单流水号
	 */
	public void queryOrderDetailBySn(long order_sn){
		// Takes a primitive long, so, unlike queryOrderBySn, a null serial number cannot be
		// passed; the payload is a FactoryOrderDetailDto.
		OrderSnForm form = new OrderSnForm();
		form.setOrder_sn(order_sn);
		SimpleServiceRequestPoster<RootResponse<FactoryOrderDetailDto>, FactoryOrderDetailDto, FactoryOrderDetailDto> poster = new SimpleServiceRequestPoster<RootResponse<FactoryOrderDetailDto>, FactoryOrderDetailDto, FactoryOrderDetailDto>("order/queryOrderDetailBySn", this, form) {
			@Override
			public FactoryOrderDetailDto transform(FactoryOrderDetailDto source) {
				return source;
			}
		};
		poster.post();
	}
	
	/**
	 * 查询当前修配厂未完成的订单列表
	 */
	public void queryUnFinishOrderByFactory(){
		// Sends only the factory id and expects a plain list rather than a Pagination, so no
		// offset or limit is involved; the list passes through unchanged.
		FactoryIdForm form = new FactoryIdForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		SimpleServiceRequestPoster<RootResponse<List<FactroyOrderDto>>, List<FactroyOrderDto>, List<FactroyOrderDto>> poster = new SimpleServiceRequestPoster<RootResponse<List<FactroyOrderDto>>, List<FactroyOrderDto>, List<FactroyOrderDto>>("order/queryUnFinishOrderByFactory", this, form) {
			@Override
			public List<FactroyOrderDto> transform(List<FactroyOrderDto> source) {
				return source;
			}
		};
		poster.post();
	}
	
}
