/*
 * Posts common queries for ad and share parameters. Each method builds a form and wraps it in a
 * SimpleServiceRequestPoster subclass, together with a relative path and this service. It then
 * calls post(), and the transform passes the response payload through unchanged. The methods
 * return nothing to their caller; the poster holds this service alongside the form.
 */
package com.veldalin.business.service;

import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.BusiBaseService;
import com.veldalin.business.data.beans.order.TCarouselAd;
import com.veldalin.business.data.forms.base.EmptyForm;
import com.veldalin.business.data.forms.common.AdRuleForm;
import com.veldalin.volley.SimpleServiceRequestPoster;

import java.util.Map;

public class CommonService extends BusiBaseService{

	public CommonService(){
		
	}

	/**
	 * There is no input, so an EmptyForm is sent; the payload is a single TCarouselAd.
	 */
	public void queryInviteDriverAd(){
		SimpleServiceRequestPoster<RootResponse<TCarouselAd>, TCarouselAd, TCarouselAd> requestPoster = new SimpleServiceRequestPoster<RootResponse<TCarouselAd>, TCarouselAd, TCarouselAd>("common/queryInviteDriverAd",this,new EmptyForm()) {
			@Override
			public TCarouselAd transform(TCarouselAd source) {
				return source;
			}
		};
		requestPoster.post();
	}
	
	/**
	 * Sends the rule id inside an AdRuleForm, passing a null ruleId on unchecked; the
	 * String-to-String map payload is returned as is.
	 */
	public void queryAdUrlParmByRule(Integer ruleId){
		AdRuleForm form = new AdRuleForm(ruleId);
		SimpleServiceRequestPoster<RootResponse<Map<String,String>>,Map<String,String>,Map<String,String>> requestPoster=new SimpleServiceRequestPoster<RootResponse<Map<String,String>>, Map<String,String>, Map<String,String>>("common/queryAdUrlParmByRule",this,form) {
			@Override
			public Map<String,String> transform(Map<String,String> source) {
				return source;
			}
		};
		requestPoster.post();
	}
	
	/**
	 * Uses the same form and map payload as queryAdUrlParmByRule; only the posted path differs,
	 * naming share instead of ad.
	 */
	public void queryShareUrlParmByRule(Integer ruleId){
		AdRuleForm form = new AdRuleForm(ruleId);
		SimpleServiceRequestPoster<RootResponse<Map<String,String>>,Map<String,String>,Map<String,String>> requestPoster=new SimpleServiceRequestPoster<RootResponse<Map<String,String>>, Map<String,String>, Map<String,String>>("common/queryShareUrlParmByRule",this,form) {
			@Override
			public Map<String,String> transform(Map<String,String> source) {
				return source;
			}
		};
		requestPoster.post();
	}
	
}
