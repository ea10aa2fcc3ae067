/*
 * Posts factory requests for earnings, settlement records, profile and index data, and changes of
 * order state. Each method builds a form and fills the factory id from SessionInfoManager at call
 * time. It wraps the form in a SimpleServiceRequestPoster subclass with a relative path and this
 * service, then calls post(). The paged calls unwrap the Pagination payload to its record list.
 * markOrder and unableMarkOrder map their empty Void payload to a fixed Integer, and the remaining
 * calls pass the payload through.
 */
package com.veldalin.business.service;

import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.BusiBaseService;
import com.veldalin.business.data.Pagination;
import com.veldalin.business.data.beans.factory.FactoryAppIndexDto;
import com.veldalin.business.data.beans.factory.FactoryDefineDto;
import com.veldalin.business.data.beans.factory.FactoryEarningDetail;
import com.veldalin.business.data.beans.factory.FactoryOrderEarningTotal;
import com.veldalin.business.data.beans.factory.FactorySettlementRecordDto;
import com.veldalin.business.data.forms.factory.FactoryAndCustIdForm;
import com.veldalin.business.data.forms.factory.FactoryIdForm;
import com.veldalin.business.data.forms.factory.OrderAndFactoryForm;
import com.veldalin.business.data.forms.factory.QueryEarnPageForm;
import com.veldalin.business.data.forms.factory.QueryFactoryPageForm;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.volley.SimpleServiceRequestPoster;

import java.util.List;

/**
 * 修配厂
 */
public class FactoryService extends BusiBaseService {

	public FactoryService() {

	}

	/**
	 * The caller supplies the status filter, offset and limit, which are copied straight onto the
	 * form; the factory id always comes from SessionInfoManager, never from an argument.
	 */
	public void queryEarningList(String status, int offset, final int limit) {
		QueryEarnPageForm form = new QueryEarnPageForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setStatus(status);
		form.setOffset(offset);
		form.setLimit(limit);
		SimpleServiceRequestPoster<RootResponse<Pagination<FactoryEarningDetail>>, List<FactoryEarningDetail>, Pagination<FactoryEarningDetail>> poster = new SimpleServiceRequestPoster<RootResponse<Pagination<FactoryEarningDetail>>, List<FactoryEarningDetail>, Pagination<FactoryEarningDetail>>(
				"factory/queryEarningList", this, form) {
			@Override
			public List<FactoryEarningDetail> transform(
					Pagination<FactoryEarningDetail> source) {
				// Only the records list of the Pagination is kept, so anything else it holds is
				// dropped here; a null Pagination payload would throw NullPointerException.
				return source.getRecords();
			}
		};
		poster.post();
	}

	/**
	 * Follows the same paging steps as queryEarningList without a status filter, posting to the
	 * pay records path and keeping only the records list.
	 */
	public void queryPayRecords(int offset, int limit) {
		QueryFactoryPageForm form = new QueryFactoryPageForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setOffset(offset);
		form.setLimit(limit);
		SimpleServiceRequestPoster<RootResponse<Pagination<FactorySettlementRecordDto>>, List<FactorySettlementRecordDto>, Pagination<FactorySettlementRecordDto>> poster = new SimpleServiceRequestPoster<RootResponse<Pagination<FactorySettlementRecordDto>>, List<FactorySettlementRecordDto>, Pagination<FactorySettlementRecordDto>>(
				"factory/queryPayRecords", this, form) {
			@Override
			public List<FactorySettlementRecordDto> transform(
					Pagination<FactorySettlementRecordDto> source) {
				return source.getRecords();
			}
		};
		poster.post();
	}

	/**
	 * 根据厂家ID查询收益汇总
	 */
	public void queryEarningTotal() {
		// Needs only the factory id; the FactoryOrderEarningTotal payload is returned unchanged.
		FactoryIdForm form = new FactoryIdForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		SimpleServiceRequestPoster<RootResponse<FactoryOrderEarningTotal>, FactoryOrderEarningTotal, FactoryOrderEarningTotal> poster = new SimpleServiceRequestPoster<RootResponse<FactoryOrderEarningTotal>, FactoryOrderEarningTotal, FactoryOrderEarningTotal>(
				"factory/queryEarningTotal", this, form) {
			@Override
			public FactoryOrderEarningTotal transform(
					FactoryOrderEarningTotal source) {
				return source;
			}
		};
		poster.post();
	}

	/**
	 * 根据厂家ID查询厂家信息
	 */
	public void queryByFacotryId() {
		// Looks up the current session's factory by its id; the FactoryDefineDto payload passes
		// through as is.
		FactoryIdForm form = new FactoryIdForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		SimpleServiceRequestPoster<RootResponse<FactoryDefineDto>, FactoryDefineDto, FactoryDefineDto> poster = new SimpleServiceRequestPoster<RootResponse<FactoryDefineDto>, FactoryDefineDto, FactoryDefineDto>(
				"factory/queryByFacotryId", this, form) {
			@Override
			public FactoryDefineDto transform(FactoryDefineDto source) {
				return source;
			}
		};
		poster.post();
	}

	/**
	 * 开始服务订单标记
	 * 
	 * @param order_sn
	 *            订单流水号
	 */
	public void markOrder(long order_sn) {
		// Unlike the query calls, this form also carries the session id from SessionInfoManager,
		// next to the factory id and the caller's order serial number.
		OrderAndFactoryForm form = new OrderAndFactoryForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setOrder_sn(order_sn);
		form.setSessionId(SessionInfoManager.getSessionId());
		SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void> poster = new SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void>(
				"factory/markOrder", this, form) {
			@Override
			public Integer transform(Void source) {
				// The Void payload carries nothing, so every response that reaches transform
				// becomes the fixed value 1, distinct from the 2 used by unableMarkOrder.
				return 1;
			}
		};
		poster.post();
	}

	/**
	 * 服务完成，完成订单
	 * 
	 * @param order_sn
	 *            订单流水号
	 */
	public void finishServiceOrder(long order_sn) {
		// Fills the same three values as markOrder, but the server's String payload is handed on
		// as is instead of being replaced by a fixed number.
		OrderAndFactoryForm form = new OrderAndFactoryForm();
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setOrder_sn(order_sn);
		form.setSessionId(SessionInfoManager.getSessionId());
		SimpleServiceRequestPoster<RootResponse<String>, String, String> poster = new SimpleServiceRequestPoster<RootResponse<String>, String, String>(
				"factory/finishServiceOrder", this, form) {
			@Override
			public String transform(String source) {
				return source;
			}
		};
		poster.post();
	}

	/**
	 * 无法开始服务，把订单流标记为无法服务
	 * 
	 * @param order_sn
	 */
	public void unableMarkOrder(long order_sn) {
		// Builds the same form as markOrder; the fields are set in another order, which changes
		// nothing because each setter is independent.
		OrderAndFactoryForm form = new OrderAndFactoryForm();
		form.setOrder_sn(order_sn);
		form.setFactory_id(SessionInfoManager.getFactoryId());
		form.setSessionId(SessionInfoManager.getSessionId());
		SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void> poster = new SimpleServiceRequestPoster<RootResponse<Void>, Integer, Void>(
				"factory/unableMarkOrder", this, form) {
			@Override
			public Integer transform(Void source) {
				// Any response reaching transform yields the fixed value 2, so this call's result
				// differs from markOrder's 1.
				return 2;
			}
		};
		poster.post();
	}

	/**
   * 修配厂首页获取收益相关、订单的省略信息
   */
      public void queryFactoryAppIndex(){
	  // Fills both the factory id and the customer id from SessionInfoManager at call time; the
	  // FactoryAppIndexDto payload passes through unchanged.
	  FactoryAndCustIdForm form = new FactoryAndCustIdForm();
	  form.setFactory_id(SessionInfoManager.getFactoryId());
	  form.setCust_id(SessionInfoManager.getCustId());
	  SimpleServiceRequestPoster<RootResponse<FactoryAppIndexDto>,FactoryAppIndexDto,FactoryAppIndexDto > poster = new SimpleServiceRequestPoster<RootResponse<FactoryAppIndexDto>, FactoryAppIndexDto, FactoryAppIndexDto>("factory/queryFactoryAppIndex", this, form) {
		@Override
		public FactoryAppIndexDto transform(FactoryAppIndexDto source) {
		    return source;
		}
	  };
	  poster.post();
      }

}
