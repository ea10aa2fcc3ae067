/*
 * Routes share requests from the share screen to the WeChat and QQ helpers and turns their
 * callbacks into ShareBusEvent posts under SOCIAL_EVENT_REGIS_KEY, which ShareActivity listens on.
 * Each share method first stores its scene in the static scene field. The shared WeChat and QQ
 * callbacks read that field to fill in the event's target type, so a callback reports whichever
 * scene was stored last. QQ results reach qqListener only when the host activity forwards its
 * onActivityResult data to shareToQCallback.
 */
package com.veldalin.garage.share;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.share.qq.QQShareProxy;
import com.veldalin.garage.share.wx.IWXCallback;
import com.veldalin.garage.share.wx.WeChatShareProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 分享代理类
 */
public class SocialShareProxy {

    /**
     * Bus key shared by the callbacks here and ShareActivity's registration; both sides must use
     * this exact string.
     */
    public final static String SOCIAL_EVENT_REGIS_KEY = "SOCIAL_SHARE_KEY";

    private final static String tag = SocialShareProxy.class.getSimpleName();

    /**
     * One WeChat callback serves friends, Moments and favorites. It posts type 0, 1 or 2 for
     * success, cancel and failure, and only the success event carries the scene id.
     */
    private static IWXCallback wxCallback = new IWXCallback() {

        @Override
        public void onSuccess() {
            Log.d(tag, "SocialShareProxy...weixin...onSuccess");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY,
                    new ShareBusEvent(0, scene.getType(), scene.getId()));
        }

        @Override
        public void onCancel() {
            Log.d(tag, "SocialShareProxy...weixin...onCancel");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY, new ShareBusEvent(1, scene.getType()));
        }

        @Override
        public void onFailure(Exception e) {
            Log.d(tag, "SocialShareProxy...weixin...onFailure");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY, new ShareBusEvent(2, scene.getType(), e));
        }
    };

    /**
     * QQ and QQ Zone share this listener. onError folds the error code, message and detail into
     * one Exception, so the failure event has the same form as WeChat's.
     */
    private static IUiListener qqListener = new IUiListener() {

        @Override
        public void onComplete(Object response) {
            Log.d(tag, "SocialShareProxy...QQ...onComplete");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY, new ShareBusEvent(0, scene.getType()));
        }

        @Override
        public void onError(UiError uiError) {
            Log.d(tag, "SocialShareProxy...QQ...onError");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY,
                    new ShareBusEvent(2, scene.getType(), new Exception(
                            uiError.errorCode + " " + uiError.errorMessage + " " + uiError.errorDetail)));
        }

        @Override
        public void onCancel() {
            Log.d(tag, "SocialShareProxy...QQ...onCancel");
            EventRegisterCenter.postRaw(SOCIAL_EVENT_REGIS_KEY, new ShareBusEvent(1, scene.getType()));
        }
    };

    private static SocialShareScene scene;

    /* ====================================== 微信朋友 ====================================== */
    public static void shareToWeChat(Context ctx, SocialShareScene scene) {
        Log.d(tag, "SocialShareProxy...weixin...shareToWeChat");
        SocialShareProxy.scene = scene;
        WeChatShareProxy.shareToWXSession(ctx, scene.getTitle(), scene.getDesc(), scene.getUrl(), scene.getThumbnail(),
                wxCallback);
    }

    /* ====================================== 微信朋友圈 ====================================== */
    public static void shareToWeChatTimeLine(Context ctx, SocialShareScene scene) {
        Log.d(tag, "SocialShareProxy...weixin...shareToWeChatTimeLine");
        SocialShareProxy.scene = scene;
        WeChatShareProxy.shareToWXTimeLine(ctx, scene.getTitle(), scene.getDesc(), scene.getUrl(), scene.getThumbnail(),
                wxCallback);
    }

    /**
     * Favorites reuses the WeChat callback, so its results are posted under the same key and type
     * codes as the other WeChat targets.
     */
    public static void shareToWeChatFavorite(Context ctx, SocialShareScene scene) {
        Log.d(tag, "SocialShareProxy...weixin...shareToWeChatFavorite");
        SocialShareProxy.scene = scene;
        WeChatShareProxy.shareToWXFavorite(ctx, scene.getTitle(), scene.getDesc(), scene.getUrl(), scene.getThumbnail(),
                wxCallback);
    }

    public static void shareToQQ(Context ctx, SocialShareScene scene) {
        SocialShareProxy.scene = scene;
        QQShareProxy.shareToQQ(ctx, scene.getTitle(), scene.getDesc(), scene.getUrl(), scene.getThumbnail(),
                scene.getAppName(), qqListener);
    }

    public static void shareToQQZone(Context ctx, SocialShareScene scene) {
        SocialShareProxy.scene = scene;
        QQShareProxy.shareToQZone(ctx, scene.getTitle(), scene.getDesc(), scene.getUrl(), scene.getThumbnail(),
                qqListener);
    }

    /**
     * Passes the activity result to the Tencent SDK along with qqListener, which then fires the
     * matching complete, error or cancel callback.
     */
    public static void shareToQCallback(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }
}
