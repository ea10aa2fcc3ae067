/*
 * Builds an SDK parameter bundle for either target and passes it to one shared path. That path
 * moves to the activity's UI thread before calling the QQ SDK. The SDK client is created on first
 * use and then reused by both targets for the rest of the process.
 */
package com.veldalin.garage.share.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.veldalin.garage.BuildConfig;

import java.util.ArrayList;

/**
 * Shares a web page to QQ or QZone. ctx must be the activity whose onActivityResult hands the
 * result to SocialShareProxy.shareToQCallback.
 */
public class QQShareProxy {

    private static Tencent tencent;

    private static Tencent getTencent(Context ctx) {
        if (tencent == null) {
            // The application context keeps the static client from holding on to a short-lived
            // activity.
            tencent = Tencent.createInstance(BuildConfig.QQ_APP_ID, ctx.getApplicationContext());
        }
        return tencent;
    }

    public static void shareToQQ(Context ctx, String title, String desc, String url, String thumbnail,
                                 String appName, IUiListener listener) {
        Bundle params = new Bundle();
        // Default type: a page with a title, a summary, a target URL and a single image URL
        // string.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, thumbnail);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        share(ctx, params, false, listener);
    }

    public static void shareToQZone(Context ctx, String title, String desc, String url, String thumbnail,
                                    IUiListener listener) {
        Bundle params = new Bundle();
        // Image-text type, which takes a list of image URLs, so the thumbnail goes in as a
        // one-element list.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, desc);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
        ArrayList<String> images = new ArrayList<>();
        images.add(thumbnail);
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, images);
        share(ctx, params, true, listener);
    }

    /**
     * The callers run on a background thread; the SDK is called on the main one.
     */
    private static void share(Context ctx, final Bundle params, final boolean qzone, final IUiListener listener) {
        // ctx must be an Activity, or this cast throws ClassCastException before anything is
        // posted.
        final Activity activity = (Activity) ctx;
        // The client is fetched on the calling thread, before the move to the UI thread.
        final Tencent api = getTencent(ctx);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (qzone) {
                    api.shareToQzone(activity, params, listener);
                } else {
                    api.shareToQQ(activity, params, listener);
                }
            }
        });
    }
}
