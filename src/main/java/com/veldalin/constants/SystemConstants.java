/*
 * Holds constants for request parameters, the charset and app code, plus the keys for entries
 * saved in shared preferences.
 */
package com.veldalin.constants;

public final class SystemConstants {
    
    
    public static final String PROTOCOL_CHARSET = "utf-8";
    
    public static final String PARAM_NAME_APP_VERSION_IN_REQUEST = "v";
    
    public static final String PARAM_CHANNEL_ID = "TD_CHANNEL_ID";
    
    /**
     * User-facing Chinese message for a failed Volley request, saying a network or server backend
     * error occurred.
     */
    public static final String VOLLEY_ERROR_MSG_TIP = "网络错误或者服务器后台错误.";
    
    public static final String APP_CODE = "katule_factory_android";
    
    public static enum SharedPreferencesKey{
        WEB_SITE_DOWNLOAD_URL ,
        LAST_CHECK_VERSION ,
        ;
    }

}
