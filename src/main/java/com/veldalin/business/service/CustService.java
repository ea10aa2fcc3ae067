/*
 * Posts customer requests: login, sending an auth code, checking the session and checking the app
 * version. Each method fills a form from its arguments or from SessionInfoManager and
 * ApplicationUtils. It then builds a SimpleServiceRequestPoster with a relative path and this
 * service and calls post(). The transforms hand the payload on unchanged, except in checkSession,
 * which wraps an Integer in a ChechSession.
 */
package com.veldalin.business.service;

import com.veldalin.basedatas.RootResponse;
import com.veldalin.business.BusiBaseService;
import com.veldalin.business.data.beans.cust.AppVersionCheck;
import com.veldalin.business.data.beans.cust.ChechSession;
import com.veldalin.business.data.forms.base.AbstractSessionForm;
import com.veldalin.business.data.forms.cust.AccountForm;
import com.veldalin.business.data.forms.cust.AppVersionForm;
import com.veldalin.business.data.forms.cust.LoginForm;
import com.veldalin.manage.Session;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.ApplicationUtils;
import com.veldalin.volley.SimpleServiceRequestPoster;

/**
 * cust相关请求到这来
 */
public class CustService extends BusiBaseService{
	public CustService(){
		
	}

	/**
	 * Alongside the caller's account, password, login type and version, the form gets the device
	 * id, device release and device model from ApplicationUtils at call time; the payload is a
	 * Session.
	 */
	public void login(String loginName,String password,String loginType,String versionCode){
		LoginForm form = new LoginForm();
		form.setAccount(loginName);
		form.setPassword(password);
		form.setLogin_type(loginType);
		form.setApp_version(versionCode);
		form.setImei(ApplicationUtils.getDeviceId());
		form.setPlatform_version(ApplicationUtils.getDeviceRelease());
		form.setTerminal_version(ApplicationUtils.getDeviceModel());
		SimpleServiceRequestPoster<RootResponse<Session>,Session,Session> requestPoster=new SimpleServiceRequestPoster<RootResponse<Session>,Session,Session>("cust/login",this,form) {
			@Override
			public Session transform(Session session) {
				return session;
			}
		};
		requestPoster.post();
	}
	
	/**
	 * Only the mobile number is set on the AccountForm, so its sub_system keeps the form's fixed
	 * default.
	 */
	public void loginSendAuthCode(String mobile){
		AccountForm form = new AccountForm();
		form.setAccount(mobile);
		SimpleServiceRequestPoster<RootResponse<String>,String,String> requestPoster=new SimpleServiceRequestPoster<RootResponse<String>,String,String>("common/loginSendAuthCode",this,form) {
			@Override
			public String transform(String message) {
				return message;
			}
		};
		requestPoster.post();
	}
	
	/**
	 * Uses the session id that SessionInfoManager holds at call time, not one passed by the
	 * caller.
	 */
	public void checkSession(){
		AbstractSessionForm form = new AbstractSessionForm();
		form.setSessionId(SessionInfoManager.getSessionId());
		SimpleServiceRequestPoster<RootResponse<Integer>,ChechSession,Integer> requestPoster=new SimpleServiceRequestPoster<RootResponse<Integer>,ChechSession,Integer>("cust/checkSession",this,form) {
			@Override
			public ChechSession transform(Integer source) {
				// The Integer payload is unboxed with intValue, so it must be non-null here, and
				// is wrapped in a new ChechSession.
				return new ChechSession(source.intValue());
			}
		};
		requestPoster.post();
	}
	
	/**
	 * 判断当前版本和最新版本的对比
	 * @param appVersion
	 */
	public void checkAppVersion(String appVersion){
		// The version string goes in through AppVersionForm's constructor; the AppVersionCheck
		// payload passes through unchanged.
		AppVersionForm form = new AppVersionForm(appVersion);
		SimpleServiceRequestPoster<RootResponse<AppVersionCheck>, AppVersionCheck, AppVersionCheck> requestPoster = new SimpleServiceRequestPoster<RootResponse<AppVersionCheck>, AppVersionCheck, AppVersionCheck>("common/checkAppVersion",this, form) {
			@Override
			public AppVersionCheck transform(AppVersionCheck source) {
				return source;
			}
		};
		requestPoster.post();
	}
}
