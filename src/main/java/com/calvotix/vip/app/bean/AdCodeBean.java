/*
 * Gson-mapped ad configuration: lists of strings for the splash, banner, video and screen
 * placements, plus flags and per-placement values under aggregation_* keys. Fields are filled from
 * JSON by their SerializedName keys and exposed through plain getters and setters that do no
 * checking.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdCodeBean {

    /**
     * Each list is null, not empty, when its key is absent from the JSON, so callers must
     * null-check before iterating.
     */
    @SerializedName("splash")
    private List<String> splash;
    @SerializedName("banner")
    private List<String> banner;
    @SerializedName("video")
    private List<String> video;
    @SerializedName("screen")
    private List<String> screen;
    /**
     * This is a Boolean wrapper, not a boolean, so a missing key leaves null, and unboxing that
     * directly in an if condition throws NullPointerException.
     */
    @SerializedName("aggregation_show")
    private Boolean aggregationShow;

    /**
     * A separate flag for the splash placement, read through its own getter independently of
     * aggregation_show.
     */
    @SerializedName("aggregation_splash_show")
    private Boolean aggregationSplashShow;

    /**
     * The aggregation value fields are kept as raw strings; nothing here parses or validates them.
     */
    @SerializedName("aggregation_screen_value")
    private String aggregationScreenValue;

    @SerializedName("aggregation_splash_value")
    private String aggregationSplashValue;

    /**
     * Gson matches fields by key name, not by order, so renaming a Java field is harmless only
     * while its SerializedName stays the same.
     */
    @SerializedName("aggregation_video_value")
    private String aggregationVideoValue;

    @SerializedName("aggregation_banner_value")
    private String aggregationBannerValue;

    public Boolean getAggregationSplashShow() {
        return aggregationSplashShow;
    }

    public void setAggregationSplashShow(Boolean aggregationSplashShow) {
        this.aggregationSplashShow = aggregationSplashShow;
    }

    public List<String> getSplash() {
        return splash;
    }

    public void setSplash(List<String> splash) {
        this.splash = splash;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }

    public List<String> getScreen() {
        return screen;
    }

    public void setScreen(List<String> screen) {
        this.screen = screen;
    }

    public Boolean getAggregationShow() {
        return aggregationShow;
    }

    public void setAggregationShow(Boolean aggregationShow) {
        this.aggregationShow = aggregationShow;
    }

    public String getAggregationScreenValue() {
        return aggregationScreenValue;
    }

    public void setAggregationScreenValue(String aggregationScreenValue) {
        this.aggregationScreenValue = aggregationScreenValue;
    }

    public String getAggregationSplashValue() {
        return aggregationSplashValue;
    }

    public void setAggregationSplashValue(String aggregationSplashValue) {
        this.aggregationSplashValue = aggregationSplashValue;
    }

    public String getAggregationBannerValue() {
        return aggregationBannerValue;
    }

    public void setAggregationBannerValue(String aggregationBannerValue) {
        this.aggregationBannerValue = aggregationBannerValue;
    }

    public String getAggregationVideoValue() {
        return aggregationVideoValue;
    }

    public void setAggregationVideoValue(String aggregationVideoValue) {
        this.aggregationVideoValue = aggregationVideoValue;
    }
}
