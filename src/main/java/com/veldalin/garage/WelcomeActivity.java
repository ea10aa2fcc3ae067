/*
 * Start screen that asks the server whether this build's version needs an update and then routes
 * the user. onResume sends the check through CustService. The answer arrives as an AppVersionCheck
 * event on the main thread, which opens VersionActivity when an update should be offered and
 * otherwise goes on to the main or login screen. A network error event only shows a toast and
 * leaves the user on this screen.
 */
package com.veldalin.garage;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.data.beans.cust.AppVersionCheck;
import com.veldalin.business.service.CustService;
import com.veldalin.constants.SystemConstants;
import com.veldalin.garage.view.activity.LoginActivity;
import com.veldalin.garage.view.activity.VersionActivity;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.SharedPreferencesUtils;
import com.veldalin.utils.StringHelper;
import com.veldalin.utils.ToastHelper;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

//版本强制更新
@ContentLayout(R.layout.activity_welcome)
public class WelcomeActivity extends AppBaseActivity {

    private String new_version;
    private Boolean mustUpdate;

    @BusinessBean
    CustService service;

    @AfterInitView
    protected void afterInitView() {
    }

    @Override
    protected void onResume() {
        //查询版本信息
        super.onResume();
        // Runs on every resume, so returning from VersionActivity starts a fresh check.
        service.checkAppVersion(BuildConfig.VERSION_NAME);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void checkAppVersion(AppVersionCheck version) {

        new_version = version.getNew_version();
        mustUpdate = version.getMust_update();
        Boolean needUpdate = version.getNeed_update();

       // versionNotDismissed is false only when a stored version exists and equals new_version. For
       // example, stored "1.2.0" with server "1.2.0" gives false, so an optional update is not
       // shown again.
       String lastVersionStr = SharedPreferencesUtils.getString(SystemConstants.SharedPreferencesKey.LAST_CHECK_VERSION.name(), "");
        boolean versionNotDismissed;
       if(!StringHelper.isEmpty(lastVersionStr) && new_version.equals(lastVersionStr)){
           versionNotDismissed = false;
       }else{
           versionNotDismissed = true;
       }

        //如果需要升级
       if(needUpdate){
           // 如果不是最新版本,或者是最新版本但是强制更新
           if(versionNotDismissed || mustUpdate){
               // Example: needUpdate true, mustUpdate false, stored "1.2.0" and server "1.3.0"
               // give versionNotDismissed true, so VersionActivity opens; with stored "1.3.0" the
               // optional update is skipped and goHome runs. Unlike goHome, this branch does not
               // finish the activity.
               Intent intent = new Intent(this, VersionActivity.class);
               intent.putExtra(BusiConstants.VersionInfo.MUST_UPDATE.name(), mustUpdate);
               intent.putExtra(BusiConstants.VersionInfo.NEW_VERSION.name(), new_version);
               startActivity(intent);
               return;
           }
       }

        goHome();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkError(VolleyError error) {
        ToastHelper.showLong(this, "当前网络不可用，请检查您的网络");
    }


    private void goHome() {
        Intent intent = new Intent();
        //如果有sessionId 跳转到主页
        if (!TextUtils.isEmpty(SessionInfoManager.getSessionId())) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing takes the welcome screen off the back stack, so Back does not return to it.
        finish();
    }

}
