package com.veldalin.garage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.veldalin.garage.share.wx.WeChat;
import com.veldalin.garage.share.wx.WeChatShareProxy;

/**
 * WeChat starts this screen (package.wxapi.WXEntryActivity, by WeChat's rule) with its answer to
 * a share. It has no view: the answer goes to WeChatShareProxy and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that is not WeChat's answer closes the screen at once.
     */
    private void handle(Intent intent) {
        if (!WeChat.newWXAPIInstance(getApplicationContext()).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendMessageToWX.Resp) {
            WeChatShareProxy.shareComplete((SendMessageToWX.Resp) resp);
        }
        finish();
    }
}
