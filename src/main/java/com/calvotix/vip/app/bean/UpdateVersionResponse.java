/*
 * Gson model of the version check reply, mapping snake_case keys to camelCase fields. Every field
 * is a String or a boxed Integer, so any key the server leaves out reads as null rather than as an
 * empty string or 0.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The newest version: where to download it, its MD5 and whether the update is forced (1) or optional (0).
 */
public class UpdateVersionResponse {
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("content")
    private String content;
    @SerializedName("full_down_url")
    private String fullDownUrl;
    /**
     * The checksum arrives as text, in whatever form the server writes it, not as raw bytes.
     */
    @SerializedName("apk_md5")
    private String apkMd5;
    /**
     * Boxed: unboxing a missing force_update throws, so a null has to be handled before it is
     * tested against 1.
     */
    @SerializedName("force_update")
    private Integer forceUpdate;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFullDownUrl() {
        return fullDownUrl;
    }

    public void setFullDownUrl(String fullDownUrl) {
        this.fullDownUrl = fullDownUrl;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
