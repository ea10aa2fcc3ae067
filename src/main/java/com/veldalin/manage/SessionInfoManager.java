/*
 * Persists a few session values through SharedPreferencesUtils, keyed by the name() of each
 * SessionFields constant, and reads them back with a fixed second argument per field.
 * setSessionInfo copies the session id, user id (stored as CUST_ID) and factory id from a Session,
 * or writes null for all three when given null.
 */
package com.veldalin.manage;

import com.veldalin.utils.SharedPreferencesUtils;
import com.veldalin.utils.StringHelper;

/**
 * 用户session信息 用户基础数据
 */
public class SessionInfoManager {
	/**
	 * Constant names are the stored keys, so renaming a constant stops values saved under the old
	 * name from being read.
	 */
	public enum SessionFields {
		CUST_ID,// 客户在工厂的ID用户登录后保存的用户信息

		CITY, // 城市


		// 非用户信息相关字段
		SESSION_ID, //sessionid

		PIC_ID, //用户图片id;

		FACTORY_ID;


		/**
		 * Case-sensitive match against constant names: "CITY" gives CITY while "city" gives null,
		 * as does any name StringHelper.isEmpty accepts.
		 */
		public static SessionFields parse(String name) {
			if (StringHelper.isEmpty(name)) {
				return null;
			}

			for (SessionFields sessionField : SessionFields.values()) {
				if (name.equals(sessionField.name())) {
					return sessionField;
				}
			}
			return null;
		}
	};

	private SessionInfoManager() {
	}

	public static void setSessionInfo(Session session){
		if(session!=null) {
			setSessionId(session.getSessionId());
			setCustId(session.getUserId());
			setFactoryId(session.getFactory_id());

		}else{
			setSessionId(null);
			setCustId(null);
			setFactoryId(null);
		}
	}


	public static void setFactoryId(Integer factoryId) {
		SharedPreferencesUtils.commitInt(SessionFields.FACTORY_ID.name(), factoryId);
	}

	public static Integer getFactoryId() {
		return SharedPreferencesUtils.getInt(SessionFields.FACTORY_ID.name(),5);
	}

	public static void setSessionId(String sessionId) {
		SharedPreferencesUtils.commitString(SessionFields.SESSION_ID.name(), sessionId);
	}

	public static String getSessionId() {
		return SharedPreferencesUtils.getString(SessionFields.SESSION_ID.name(), "");
	}

	public static void setCustId(Integer custId) {
		SharedPreferencesUtils.commitInt(SessionFields.CUST_ID.name(), custId);
	}
	// 获取用户在工厂的id
	public static Integer getCustId() {
		return SharedPreferencesUtils.getInt(SessionFields.CUST_ID.name(),51);
	}

	public static String getCity() {
		return SharedPreferencesUtils.getString(SessionFields.CITY.name(),"87");
	}

	public static void setCity(String value) {
		SharedPreferencesUtils.commitString(SessionFields.CITY.name(), value);
	}


}
