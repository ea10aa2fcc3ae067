/*
 * Bean for a version check result: a download URL, the new version string and two update flags,
 * with plain getters and setters.
 */
package com.veldalin.business.data.beans.cust;

public class AppVersionCheck {
    /** app 下载地址*/
    private String app_download_url;
    /**是否需要更新*/
    private Boolean need_update=false;
    /**是否是强制更新*/
    private Boolean must_update=false;
    /**新版本号*/
    private String new_version;

    public String getApp_download_url() {
        return app_download_url;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public Boolean getNeed_update() {
        return need_update;
    }

    public void setNeed_update(Boolean need_update) {
        this.need_update = need_update;
    }

    public Boolean getMust_update() {
        return must_update;
    }

    public void setMust_update(Boolean must_update) {
        this.must_update = must_update;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }
}
