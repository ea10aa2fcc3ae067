/*
 * Tests the share screen, both when reached from an ad on the home screen and when started
 * directly for QQ and WeChat. The install helper adds packages to Robolectric's package manager,
 * which decides which share rows are usable. icon reads the resource id that an ImageView's
 * drawable was created from. With QQ, the test plays back the activity result. With WeChat, it
 * stops the screen, delivers a response through the SDK's own channel to WXEntryActivity, and
 * checks the success log and that the screen closes on restart.
 */
package com.veldalin.garage.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.veldalin.business.constants.BusiConstants.ShareParam;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.StubBackedTest;
import com.veldalin.garage.wxapi.WXEntryActivity;
import com.veldalin.widgets.viewpager.base.SimpleViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShareActivityTest extends StubBackedTest {

    private static int icon(Activity a, int id) {
        // The shadow records which drawable resource the image was loaded from, so the test can
        // compare it with an R.drawable id.
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        // Both PackageInfo and its ApplicationInfo carry the package name before the package is
        // registered with the shadow package manager.
        info.applicationInfo.packageName = packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void sharedAdOpensShareScreenWithAppsMissing() throws Exception {
        MainActivity main = login("garage01", "123456");
        ViewPager ads = ((SimpleViewPager) main.findViewById(R.id.vp_ads)).getViewPager();
        ads.findViewById(ads.getCurrentItem()).performClick(); // ad 1, need_share T
        ShareActivity share = next(main, ShareActivity.class);
        // The ad's title and share URL reach ShareActivity as ShareParam extras.
        assertEquals("流动技师接单有奖", share.getIntent().getStringExtra(ShareParam.TITLE.name()));
        assertEquals("http://www.example.com/share/award", share.getIntent().getStringExtra(ShareParam.SHARE_URL.name()));

        assertEquals(R.drawable.icon_share_weifriend_sel, icon(share, R.id.iv_wx));
        assertEquals(R.drawable.icon_share_qqzone_sel, icon(share, R.id.iv_qqzone));
        // With no QQ package installed, the QQ row is not clickable, and clicking it starts
        // nothing.
        assertFalse(share.findViewById(R.id.ll_share_qq).isClickable());
        share.findViewById(R.id.ll_share_qq).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void qqThenWeChatShareReportBack() throws Exception {
        // Installing both packages makes the QQ and WeChat rows usable in this test.
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        Intent intent = new Intent().putExtra(ShareParam.TITLE.name(), "流动技师接单有奖")
                .putExtra(ShareParam.SHARE_URL.name(), "http://www.example.com/share/award")
                .putExtra(ShareParam.THUMBNAIL.name(), stub.baseUrl() + "share-award");
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        ShareActivity share = controller.get();

        share.findViewById(R.id.ll_share_qq).performClick();
        // A final copy for the lambda, because share is reassigned later.
        ShareActivity first = share;
        waitFor(() -> Shadows.shadowOf(first).peekNextStartedActivity() != null);
        // The QQ request is started for a result. After checking its package and title, the test
        // clears the queue and returns RESULT_OK, which closes the screen.
        Intent qq = Shadows.shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals("流动技师接单有奖", qq.getStringExtra("title"));
        Shadows.shadowOf(share).clearNextStartedActivities();
        Shadows.shadowOf(share).receiveResult(qq, Activity.RESULT_OK, new Intent());
        assertTrue(share.isFinishing());
        // The first screen is torn down before a fresh one is built from the same intent.
        controller.pause().stop().destroy();

        controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        share = controller.get();
        share.findViewById(R.id.ll_share_wx).performClick();
        ShareActivity second = share;
        waitFor(() -> Shadows.shadowOf(second).peekNextStartedActivity() != null); // the request to WeChat
        assertEquals("com.tencent.mm", Shadows.shadowOf(share).getNextStartedActivity().getComponent().getPackageName());
        // Pausing and stopping mimics WeChat coming to the front while the share screen waits.
        controller.pause().stop();

        // WeChat answers through the app's WXEntryActivity, as its SDK sends it
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // An errCode of 0 is a successful share in the WeChat SDK.
        resp.errCode = 0;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = share.getPackageName();
        args.content = "weixin://sendresp";
        // The SDK send starts the entry activity of the package named in targetPkgName, which here
        // is this app.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WXEntryActivity finishes once it has passed the response on.
        assertTrue(next(share, WXEntryActivity.class).isFinishing());
        ShadowLooper.idleMainLooper();
        // Idling the looper lets the success event reach ShareActivity, which logs it under its
        // own tag.
        assertTrue(ShadowLog.getLogsForTag("ShareActivity").stream()
                .anyMatch(item -> item.msg.startsWith("onShareResult#ShareBusEvent.TYPE_SUCCESS")));

        controller.restart(); // back from WeChat, the share screen closes
        assertTrue(share.isFinishing());
    }
}
