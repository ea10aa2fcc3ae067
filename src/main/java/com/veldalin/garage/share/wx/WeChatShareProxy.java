/*
 * Builds a WeChat webpage message with a title, description and thumbnail, and sends it to a chat,
 * the timeline or favorites, then passes the share response back to the caller. Each share method
 * stores its callback in a static field that shareComplete reads later, so only the most recent
 * caller hears a result, and shareComplete does nothing when no share has run yet. The message
 * comes from createWXMediaMessage, and the API object comes from WeChat.newWXAPIInstance.
 */
package com.veldalin.garage.share.wx;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WeChatShareProxy {

    private static final String tag = WeChatShareProxy.class.getSimpleName();
    /**
     * Set by every share call, so a second share started before the first reports back replaces
     * the first caller's callback.
     */
    private static IWXCallback mCallback;

    private static WXMediaMessage createWXMediaMessage(Context context, String title, String content, String url,
                                                       String imageUrl, IWXCallback callback) {
        mCallback = callback;

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // When getHtmlByteArray returns null for the image URL, the app's default share image is
        // used as the thumbnail instead; both paths pass 32 to compressBitmap.
        byte[] data = WXShareUtil.getHtmlByteArray(imageUrl);
        if (data != null) {
            msg.thumbData = WXShareUtil.compressBitmap(data, 32);
        } else {
            msg.thumbData = WXShareUtil.compressBitmap(WXShareUtil.getDefaultShareImage(context), 32);
        }
        return msg;
    }

    public static void shareToWXSession(Context context, String title, String content, String url, String imageUrl,
                                        IWXCallback callback) {
        Log.d(tag, "WeChar....toWxsession");
        Log.d(tag, "WeChar....toWxsession...thread.start");
        WXMediaMessage message = createWXMediaMessage(context, title, content, url, imageUrl, callback);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Uses newWXAPIInstance rather than getIWXAPIInstance, so the API object is created and
        // registered here if no earlier call did it.
        WeChat.newWXAPIInstance(context).sendReq(req);
        Log.d(tag, "WeChar....toWxsession...thread.end");
    }

    public static void shareToWXTimeLine(Context context, String title, String content, String url, String imageUrl,
                                         IWXCallback callback) {
        Log.d(tag, "WeChar....shareToWXTimeLine");
        WXMediaMessage message = createWXMediaMessage(context, title, content, url, imageUrl, callback);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        WeChat.newWXAPIInstance(context).sendReq(req);
    }

    public static void shareToWXFavorite(Context context, String title, String content, String url, String imageUrl,
                                         IWXCallback callback) {
        Log.d(tag, "WeChar....shareToWXFavorite");
        WXMediaMessage message = createWXMediaMessage(context, title, content, url, imageUrl, callback);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneFavorite;
        WeChat.newWXAPIInstance(context).sendReq(req);
    }

    /**
     * Reads the callback stored by the last share call and chooses which of its methods to call
     * from the response code.
     */
    public static void shareComplete(SendMessageToWX.Resp resp) {
        Log.d(tag, "shareComplete  " + resp.errCode);
        if (mCallback != null) {
            // Only sent-failed, OK and user-cancel reach the callback; any other code is only
            // logged.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    mCallback.onFailure(new Exception("BaseResp.ErrCode.ERR_AUTH_DENIED"));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    mCallback.onSuccess();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    mCallback.onCancel();
                    break;
                default:
                    break;
            }
        }
    }
}
