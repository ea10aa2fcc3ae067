/*
 * Shows a share sheet for QQ, QQ Zone, WeChat friends and WeChat Moments, using the title,
 * content, thumbnail and link taken from the launching intent. A tap on an available row builds a
 * SocialShareScene and posts its type code through EventRegisterCenter, and openSocial hands the
 * scene to the matching SocialShareProxy call off the main thread. Results come back as
 * ShareBusEvent posts under SocialShareProxy's key and are only logged in onShareResult. The
 * activity closes itself after a QQ share returns through onActivityResult, or after a WeChat
 * share when the activity is restarted.
 */
package com.veldalin.garage.share;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.commons.PackageUtil;
import com.veldalin.event.processor.EventRegisterCenter;
import com.veldalin.garage.R;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.utils.JsonHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 分享页面
 */
@ContentLayout(R.layout.activity_share)
public class ShareActivity extends AppBaseActivity {
    private final static String tag = "ShareActivity";
    @Bind(R.id.iv_qq)
    ImageView ivQQ;
    @Bind(R.id.iv_qqzone)
    ImageView ivQQzone;
    @Bind(R.id.iv_wx)
    ImageView ivWx;
    @Bind(R.id.iv_wxzone)
    ImageView ivWxzone;
    @Bind(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @Bind(R.id.ll_share_qq_zone)
    LinearLayout llShareQqZone;
    @Bind(R.id.ll_share_wx)
    LinearLayout llShareWx;
    @Bind(R.id.ll_share_wx_zone)
    LinearLayout llShareWxZone;

    @Bind(R.id.tv_share_wx)
    TextView tvShareWx;

    /**
     * Share payload read once from the intent extras in afterInitView; a missing extra stays null
     * and is passed on as is.
     */
    private String appName;
    private String title;
    private String content;
    private String shareUrl;
    private String thumbnail;

    //是否安装微信
    private boolean hasWx = true;

    //是否安装qq
    private boolean hasQQ = true;

    /**
     * Target of the latest tap. openSocial reads it after the posted type arrives, and onRestart
     * checks its type to decide whether to close.
     */
    private SocialShareScene scene;

    @AfterInitView
    public void afterInitView() {
        Log.d(tag, "oncreate");
        getWindow().setGravity(Gravity.CENTER);
        overridePendingTransition(R.anim.push_right_in, 0);

        appName = getString(R.string.app_name);

        Intent intent = getIntent();
        content = intent.getStringExtra(BusiConstants.ShareParam.CONTENT.name());
        thumbnail = intent.getStringExtra(BusiConstants.ShareParam.THUMBNAIL.name());
        shareUrl = intent.getStringExtra(BusiConstants.ShareParam.SHARE_URL.name());
        title = intent.getStringExtra(BusiConstants.ShareParam.TITLE.name());
        // The key registration receives the ShareBusEvent results that SocialShareProxy posts,
        // which land in onShareResult.
        EventRegisterCenter.register(this, SocialShareProxy.SOCIAL_EVENT_REGIS_KEY);
        // Both registrations are undone in onDestroy with the same keyed and keyless pair.
        EventRegisterCenter.register(this);
        //判断设备是否安装了qq,微信.如果没安装就提示
        if (!PackageUtil.isWeChatAvailable()) {
            ivWx.setImageResource(R.drawable.icon_share_weifriend_sel);
            ivWxzone.setImageResource(R.drawable.icon_share_weizone_sel);
            // Besides greying the icons, the rows are made unclickable, and hasWx stays as a
            // second guard that onViewClick checks.
            llShareWx.setClickable(false);
            llShareWxZone.setClickable(false);
            hasWx = false;
        }
        if (!PackageUtil.isQQAvailable()) {
            ivQQ.setImageResource(R.drawable.icon_share_qq_sel);
            ivQQzone.setImageResource(R.drawable.icon_share_qqzone_sel);
            llShareQq.setClickable(false);
            llShareQqZone.setClickable(false);
            hasQQ = false;
        }

    }

    /**
     * Runs the share for a posted type code on a background thread: 1 and 2 go to WeChat friends
     * and Moments, 4 and 5 go to QQ and QQ Zone, and any other code is ignored. It uses the scene
     * field, so it must follow the onViewClick that set it.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void openSocial(Integer type) {
        switch (type) {
            case 1:
                SocialShareProxy.shareToWeChat(ShareActivity.this, scene);
                break;
            case 2:
                SocialShareProxy.shareToWeChatTimeLine(ShareActivity.this, scene);
                break;
            case 4:
                SocialShareProxy.shareToQQ(ShareActivity.this, scene);
                break;
            case 5:
                SocialShareProxy.shareToQQZone(ShareActivity.this, scene);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_share_qq, R.id.ll_share_qq_zone, R.id.ll_share_wx, R.id.ll_share_wx_zone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_qq:
                //分享到qq
                if (hasQQ) {
                    // Each case replaces scene before posting its type, so openSocial and the
                    // proxy's callbacks act on the row tapped last; the codes 4, 5, 1 and 2 used
                    // here line up with the cases in openSocial.
                    scene = new SocialShareScene(0, appName, 4, title, content, thumbnail, shareUrl);
                    EventRegisterCenter.postRaw(this, scene.getType());
                }
                break;
            case R.id.ll_share_qq_zone:
                //分享到qq空间
                if (hasQQ) {
                    scene = new SocialShareScene(0, appName, 5, title, content, thumbnail, shareUrl);
                    EventRegisterCenter.postRaw(this, scene.getType());
                }
                break;
            case R.id.ll_share_wx:
                //分享到微信好友
                if (hasWx) {
                    scene = new SocialShareScene(0, appName, 1, title, content, thumbnail, shareUrl);
                    EventRegisterCenter.postRaw(this, scene.getType());
                }
                break;
            case R.id.ll_share_wx_zone:
                //分享到朋友圈
                if (hasWx) {
                    scene = new SocialShareScene(0, appName, 2, title, content, thumbnail, shareUrl);
                    EventRegisterCenter.postRaw(this, scene.getType());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for ShareBusEvent posts: type 0 logs success with the scene id, 1
     * logs a cancel, and 2 logs the failure exception. Nothing else reacts to the result.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShareResult(ShareBusEvent event) {
        Log.d(tag, "onShareResult-->event=" + JsonHelper.toJson(event));
        switch (event.getType()) {
            case 0:
                Log.i(tag, "onShareResult#ShareBusEvent.TYPE_SUCCESS " + event.getId());
                break;
            case 1:
                Log.i(tag, "onShareResult#ShareBusEvent.TYPE_CANCEL");
                break;
            case 2:
                Log.i(tag, "onShareResult#ShareBusEvent.TYPE_FAILURE " + event.getException().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(tag, "onActivityResult.................requestCode=【" + requestCode + "】, resultCode=【" + resultCode + "】");
        // The super call comes first; then QQ results are routed to the proxy's listener before
        // the activity closes, and other request codes pass through untouched.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间 分享的请求码
        if (requestCode == 10104 || requestCode == 10103) {
            SocialShareProxy.shareToQCallback(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(tag, "onResume");
    }

    @Override
    protected void onRestart() {
        Log.d(tag, "onRestart");
        super.onRestart();
        // WeChat shares (types 1 and 2) come back here by restarting the activity, which then
        // closes. QQ shares close in onActivityResult instead, and a null scene means no share has
        // started.
        if (scene != null && (scene.getType() == 1 || scene.getType() == 2)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Log.d(tag, "onDestroy");
        // Drops both registrations made in afterInitView so the bus no longer delivers to this
        // destroyed activity.
        EventRegisterCenter.unregister(this, SocialShareProxy.SOCIAL_EVENT_REGIS_KEY);
        EventRegisterCenter.unregister(this);
        super.onDestroy();
        // Plays the slide-out exit animation paired with the slide-in entry set in afterInitView.
        overridePendingTransition(0, R.anim.push_left_out);
    }
}
