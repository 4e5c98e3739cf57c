/*
 * Holds a download address and a beauty name. Each setter returns the same object, so calls can be
 * chained, and each getter returns the stored value unchanged.
 */
package com.opensource.svgaplayer;

public class DownloadBeautyBean {
    private String downloadUrl;
    private String beautyName;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadBeautyBean setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getBeautyName() {
        return beautyName;
    }

    public DownloadBeautyBean setBeautyName(String beautyName) {
        this.beautyName = beautyName;
        return this;
    }
}
