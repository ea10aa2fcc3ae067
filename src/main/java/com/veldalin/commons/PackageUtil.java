/*
 * Reports whether QQ or WeChat is installed by passing their package names from BuildConfig to
 * ApplicationUtils.isInstalled.
 */
package com.veldalin.commons;

import com.veldalin.utils.ApplicationUtils;

public class PackageUtil {
    
    
    public static boolean isQQAvailable(){
        return ApplicationUtils.isInstalled(BuildConfig.QQ_PKG_NAME);
    }
    
    public static boolean isWeChatAvailable(){
        return ApplicationUtils.isInstalled(BuildConfig.WE_CHAT_PKG_NAME);
    }

}
