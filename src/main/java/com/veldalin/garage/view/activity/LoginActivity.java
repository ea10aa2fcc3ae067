/*
 * Shows one of two input panels and sends the matching credentials through the injected
 * CustService. Its results come back as bus events to the @Subscribe methods below. A loading
 * dialog is shown before each login request and hidden by whichever of the session, failure or
 * network-error handlers fires. byCode is the single switch that picks the panel, the fields that
 * are read and the login type that is sent.
 */
package com.veldalin.garage.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.veldalin.annotations.business.BusinessBean;
import com.veldalin.annotations.views.AfterInitView;
import com.veldalin.annotations.views.ContentLayout;
import com.veldalin.business.constants.BusiConstants;
import com.veldalin.business.service.CustService;
import com.veldalin.event.events.FailureEvent;
import com.veldalin.garage.BuildConfig;
import com.veldalin.garage.MainActivity;
import com.veldalin.garage.R;
import com.veldalin.garage.view.base.AppBaseActivity;
import com.veldalin.manage.Session;
import com.veldalin.manage.SessionInfoManager;
import com.veldalin.utils.ToastHelper;
import com.veldalin.utils.loading.LoadingDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Login by account + password, or by mobile + SMS code; tv_switch changes between the two. A
 * session received is stored, then the main screen opens.
 */
@ContentLayout(R.layout.activity_login)
public class LoginActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Set by BaseActivity before afterInitView runs, with this screen's bus as the target of its
     * posts.
     */
    @BusinessBean
    private CustService service;

    private EditText etAccount;
    private EditText etPassword;
    private EditText etMobile;
    private EditText etCode;
    private View llAccount;
    private View llMobile;
    private TextView tvSwitch;
    // true: mobile + SMS code
    private boolean byCode;

    @AfterInitView
    protected void afterInitView() {
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etCode = (EditText) findViewById(R.id.et_code);
        llAccount = findViewById(R.id.ll_account);
        llMobile = findViewById(R.id.ll_mobile);
        tvSwitch = (TextView) findViewById(R.id.tv_switch);
        tvSwitch.setOnClickListener(this);
        findViewById(R.id.btn_send_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                // Flips the mode and swaps which panel is visible; the link then offers the other
                // mode.
                byCode = !byCode;
                llAccount.setVisibility(byCode ? View.GONE : View.VISIBLE);
                llMobile.setVisibility(byCode ? View.VISIBLE : View.GONE);
                tvSwitch.setText(byCode ? R.string.login_by_password : R.string.login_by_code);
                break;
            case R.id.btn_send_code:
                // Trimmed, so a number made only of spaces counts as empty and sends nothing.
                String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastHelper.showShort(this, getString(R.string.login_mobile_empty));
                } else {
                    // No loading dialog here; success shows up as onAuthCodeSent.
                    service.loginSendAuthCode(mobile);
                }
                break;
            case R.id.btn_login:
                login();
                break;
            default:
                break;
        }
    }

    private void login() {
        // byCode true reads the mobile and SMS code, false reads the account and password; both
        // are trimmed.
        String name = (byCode ? etMobile : etAccount).getText().toString().trim();
        String password = (byCode ? etCode : etPassword).getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            ToastHelper.showShort(this, getString(byCode ? R.string.login_code_empty : R.string.login_account_empty));
            return;
        }
        LoadingDialog.show(this);
        // The enum name is sent as the type: Pd in code mode, Ac otherwise.
        String type = (byCode ? BusiConstants.LoginType.Pd : BusiConstants.LoginType.Ac).name();
        // The app's own version name goes with every login.
        service.login(name, password, type, BuildConfig.VERSION_NAME);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(Session session) {
        LoadingDialog.hide();
        // Stored before the main screen is started.
        SessionInfoManager.setSessionInfo(session);
        // This startActivity goes through BaseActivity's override, so an interceptor of
        // MainActivity may stop it; finish runs either way.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * The SMS code was sent.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAuthCodeSent(String message) {
        // Matches any String posted to this screen's bus; the text itself is ignored and a fixed
        // message is shown.
        ToastHelper.showShort(this, getString(R.string.login_code_sent));
    }

    /**
     * The server refused: its first message is shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFailure(FailureEvent event) {
        LoadingDialog.hide();
        // Reads only the first error, so any further errors are not shown.
        ToastHelper.showShort(this, event.getResponseErrors().get(0).errorMessage);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkError(VolleyError error) {
        LoadingDialog.hide();
        // Every Volley error gets the same generic text; its details are not shown.
        ToastHelper.showShort(this, getString(R.string.network_error));
    }
}
