/*
 * Keeps one process-wide WeChat API object, created and registered with WeChat on the first
 * newWXAPIInstance call; getIWXAPIInstance returns null until that call has run.
 */
package com.veldalin.garage.share.wx;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChat {
    private static IWXAPI api;

    public static IWXAPI newWXAPIInstance(Context context) {
        if (api == null) {
			api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    public static IWXAPI getIWXAPIInstance() {
        return api;
    }
}
