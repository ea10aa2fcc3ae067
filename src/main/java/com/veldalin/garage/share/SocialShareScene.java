/*
 * Describes one share. Every field is set once by the constructor and there are no setters, so
 * each share builds a new scene.
 */
package com.veldalin.garage.share;

/**
 * What one share sends. type: 1 WeChat friend, 2 WeChat timeline, 4 QQ, 5 QZone.
 */
public class SocialShareScene {

    private int id;
    private String appName;
    private int type;
    private String title;
    private String desc;
    private String thumbnail;
    private String url;

    /**
     * Arguments are stored as given, with no checks, so null text or a null thumbnail passes
     * through.
     */
    public SocialShareScene(int id, String appName, int type, String title, String desc, String thumbnail, String url) {
        this.id = id;
        this.appName = appName;
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.thumbnail = thumbnail;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
