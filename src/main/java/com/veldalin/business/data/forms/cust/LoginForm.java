/*
 * Collects the fields of one login request: two credential strings, a login type and four strings
 * about the app and device. Nothing is checked or defaulted here, so each field stays null until
 * its setter runs. The caller decides what goes in account and password for the chosen login type.
 */
package com.veldalin.business.data.forms.cust;

import com.veldalin.business.data.forms.base.Form;

/**
 * Login by account and password or by mobile and SMS code.
 */
public class LoginForm implements Form {
    private String account;
    private String password;
    /**
     * A free-form string; no set of allowed values is enforced in this class.
     */
    private String login_type;
    private String app_version;
    private String imei;
    private String platform_version;
    private String terminal_version;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPlatform_version() {
        return platform_version;
    }

    public void setPlatform_version(String platform_version) {
        this.platform_version = platform_version;
    }

    public String getTerminal_version() {
        return terminal_version;
    }

    public void setTerminal_version(String terminal_version) {
        this.terminal_version = terminal_version;
    }
}
