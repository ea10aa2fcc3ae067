/*
 * Serializable bean of login-session data whose getters and setters store and return values with
 * no checks. SessionInfoManager.setSessionInfo copies only the session id, user id and factory id
 * out of it into stored preferences, so the other fields live only in the object.
 */
package com.veldalin.manage;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a boxed value or object that starts null, so unboxing a getter result such as
 * getUserId() before it is set throws NullPointerException. Any added field must be serializable
 * or transient.
 */
public class Session implements Serializable {

	private Integer factory_id;
	
	
	private String sub_system;
	
	private String sessionId;

	private Integer userId;

	private Integer expireTime;

	private String nick_name;

	private Long login_sn;
	private String login_type;
	private String platform_type;
	private String platform_detail;
	/**
	 * Date is mutable and the getter returns the stored reference, so changing the returned Date
	 * changes this session.
	 */
	private Date login_time;
	private String pic_id;
	
	public Integer getFactory_id() {
		return factory_id;
	}

	public void setFactory_id(Integer factory_id) {
		this.factory_id = factory_id;
	}

	
	
	public String getSub_system() {
		return sub_system;
	}

	public void setSub_system(String sub_system) {
		this.sub_system = sub_system;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Integer expireTime) {
		this.expireTime = expireTime;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public Long getLogin_sn() {
		return login_sn;
	}

	public void setLogin_sn(Long login_sn) {
		this.login_sn = login_sn;
	}

	public String getLogin_type() {
		return login_type;
	}

	public void setLogin_type(String login_type) {
		this.login_type = login_type;
	}

	public String getPlatform_type() {
		return platform_type;
	}

	public void setPlatform_type(String platform_type) {
		this.platform_type = platform_type;
	}

	public String getPlatform_detail() {
		return platform_detail;
	}

	public void setPlatform_detail(String platform_detail) {
		this.platform_detail = platform_detail;
	}

	public Date getLogin_time() {
		return login_time;
	}

	public void setLogin_time(Date login_time) {
		this.login_time = login_time;
	}

	public String getPic_id() {
		return pic_id;
	}

	public void setPic_id(String pic_id) {
		this.pic_id = pic_id;
	}
	
}
