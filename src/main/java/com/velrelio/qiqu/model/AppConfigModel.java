/*
 * Holds the app configuration as six string fields, each null until set. With a JSON mapper that
 * goes through accessors, the names, underscores and case included, decide which key fills each
 * field, so renaming a getter or setter changes the key it reads.
 */
package com.velrelio.qiqu.model;

/**
 * App configuration from /app/appConfig, cached as JSON by AppConfigManager.
 */
public class AppConfigModel {

    private String qq;
    private String gameUrl;
    /**
     * Ad ids for the SDK app and for each ad slot are kept as strings, the form the configuration
     * returns them in.
     */
    private String bytedance_ad_appid;
    private String bytedance_ad_Splash;
    private String bytedance_ad_Banner;
    private String bytedance_ad_jiliVideo;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getBytedance_ad_appid() {
        return bytedance_ad_appid;
    }

    public void setBytedance_ad_appid(String bytedance_ad_appid) {
        this.bytedance_ad_appid = bytedance_ad_appid;
    }

    public String getBytedance_ad_Splash() {
        return bytedance_ad_Splash;
    }

    public void setBytedance_ad_Splash(String bytedance_ad_Splash) {
        this.bytedance_ad_Splash = bytedance_ad_Splash;
    }

    public String getBytedance_ad_Banner() {
        return bytedance_ad_Banner;
    }

    public void setBytedance_ad_Banner(String bytedance_ad_Banner) {
        this.bytedance_ad_Banner = bytedance_ad_Banner;
    }

    public String getBytedance_ad_jiliVideo() {
        return bytedance_ad_jiliVideo;
    }

    public void setBytedance_ad_jiliVideo(String bytedance_ad_jiliVideo) {
        this.bytedance_ad_jiliVideo = bytedance_ad_jiliVideo;
    }
}
