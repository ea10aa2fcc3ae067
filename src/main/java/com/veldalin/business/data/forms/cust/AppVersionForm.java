/*
 * Carries one version string, set by the constructor and replaceable through its setter. The form
 * has no other field and checks nothing.
 */
package com.veldalin.business.data.forms.cust;

import com.veldalin.business.data.forms.base.Form;

/**
 * The app version to check against the latest one.
 */
public class AppVersionForm implements Form {
    private String app_version;

    public AppVersionForm(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }
}
