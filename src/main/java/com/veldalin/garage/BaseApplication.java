/*
 * Application entry point. In onCreate it records the publish channel from manifest meta-data,
 * then sets up JSON handling, application utilities, Fresco, JPush, Bugly crash reporting, version
 * numbers and sound playback. onTerminate releases sound playback and stops all socket
 * connections.
 */
package com.veldalin.garage;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.veldalin.constants.SystemConstants;
import com.veldalin.fresco.FrescoInitializer;
import com.veldalin.garage.gson.init.JsonInitializer;
import com.veldalin.garage.util.SoundMp3Util;
import com.veldalin.katule.socket.SocketClientOperator;
import com.veldalin.utils.ApplicationUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class BaseApplication extends Application {
    private static final String TAG = BaseApplication.class.getSimpleName();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {

        try {

            // Meta-data must be requested with GET_META_DATA, or metaData is not filled in.
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String channel = applicationInfo.metaData.getString(SystemConstants.PARAM_CHANNEL_ID);
            Log.d(TAG, "onCreate() called with:  channelId -> " + channel);
            ApplicationUtils.setPublishChannelId(channel);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the channel stays unset and startup continues.
            e.printStackTrace();
        }

        // Runs before super.onCreate and ApplicationUtils.init, and is given no Context.
        JsonInitializer.initWithoutContext();
        super.onCreate();
        Log.i(BaseApplication.class.getName(), "应用启动！！！！！！！！！！！！！");
        ApplicationUtils.init(this);

        // Comes after ApplicationUtils.init(this), so the Fresco cache directory is read only once
        // ApplicationUtils is initialised.
        Fresco.initialize(this, FrescoInitializer.get(this));

        //初始化JPush极光推送
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);

        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.TENCENT_BUGLY_APP_ID, false);

        // BuildConfig defines the version code as major*10000+minor*100+patch; for example 1, 0, 0
        // gives 10000.
        ApplicationUtils.setVersionCodes(BuildConfig.MAJOR_VERSION, BuildConfig.MINOR_VERSION, BuildConfig.PATCH_VERSION);
        SoundMp3Util.loadMp3();
        ApplicationUtils.setDebugMode(BuildConfig.DEBUG);
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory() called with: ");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, not on production devices.
        Log.d(BaseApplication.class.getName(), "onTerminate() called with: ");
        //播放器停止或销毁
        SoundMp3Util.release();
        //结束socket连接
        SocketClientOperator.stopSocketAll();
        super.onTerminate();
    }

}
