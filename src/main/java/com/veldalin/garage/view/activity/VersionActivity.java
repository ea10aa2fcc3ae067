package com.veldalin.garage.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.veldalin.business.constants.BusiConstants;
import com.veldalin.constants.SystemConstants;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.SharedPreferencesUtils;

/**
 * Update prompt. With a forced update only the update button is offered; otherwise the user may
 * cancel and move on to the main or login screen.
 */
public class VersionActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnUpdate;
    private Button btnCancel;
    private boolean mustUpdate;//是否必须升级
    private String newVersion;//最新版本

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        btnUpdate = (Button) findViewById(R.id.btn_update);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnUpdate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // Both extras fall back when absent: mustUpdate to false and newVersion to null.
        mustUpdate = getIntent().getBooleanExtra(BusiConstants.VersionInfo.MUST_UPDATE.name(), false);
        newVersion = getIntent().getStringExtra(BusiConstants.VersionInfo.NEW_VERSION.name());
        if (mustUpdate) {
            // Hiding cancel leaves updating as the only way forward.
            btnCancel.setVisibility(View.GONE);
            TextView tvUpdateInfo = (TextView) findViewById(R.id.tv_update_info);
            tvUpdateInfo.setText(R.string.version_too_low_must_update);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                openAppMarket();
                break;
            case R.id.btn_cancel:
                close();
                break;
        }
    }

    private void openAppMarket() {
        //支持应用商店方式升级
        String marketUri = "market://details?id=" + getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUri));
        startActivity(intent);
    }

    private void close() {
        // Stored first, so the offered version is recorded even when a forced update keeps the
        // user on this screen.
        SharedPreferencesUtils.commitString(SystemConstants.SharedPreferencesKey.LAST_CHECK_VERSION.name(), newVersion);
        if (!mustUpdate) {
            goHome();
        }
    }


    private void goHome() {
        Intent inent = new Intent();
        // A non-empty session id goes to the main screen, otherwise to login.
        if (!TextUtils.isEmpty(SessionInfoManager.getSessionId())) {
            inent.setClass(this, MainActivity.class);
        } else {
            inent.setClass(this, LoginActivity.class);
        }
        // CLEAR_TASK with NEW_TASK leaves the target as the only activity in the task, so back
        // does not return here.
        inent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(inent);
    }

}
