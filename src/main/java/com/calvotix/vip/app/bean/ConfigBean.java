/*
 * Holds the app's remote configuration as Gson maps it from one JSON object. Each field is bound
 * to the snake_case key in its @SerializedName, and the one nested object, cloud_tencent, is
 * mapped into the inner CloudTencentBean. The class does no parsing or checks of its own, so every
 * getter returns exactly what Gson stored or what a setter last wrote. Flags come as Integer,
 * Boolean or String, chosen key by key, so callers must read each one the way its type demands.
 * Any key absent from the JSON leaves its field null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * There is no constructor logic. Gson writes the private fields directly by reflection, so the
 * setters are not called during parsing and nothing placed in them would run for parsed data.
 */
public class ConfigBean {

    /**
     * This is the only numeric flag. Being an Integer, callers compare its value rather than test
     * it as true or false, and a missing key gives null, not 0.
     */
    @SerializedName("need_show_cover_ad")
    private Integer needShowCoverAd;

    /**
     * This and the other String switches keep whatever text the server sends. Nothing here turns
     * them into booleans, so the accepted values are decided by the code that reads them.
     */
    @SerializedName("qq_login_show")
    private String qqLoginShow;
    @SerializedName("wx_login_show")
    private String wxLoginShow;
    @SerializedName("use_help_show")
    private String useHelpShow;
    /**
     * This nested object stays null when cloud_tencent is absent, so callers of getCloudTencent()
     * must check for null before reading its keys.
     */
    @SerializedName("cloud_tencent")
    private CloudTencentBean cloudTencent;
    @SerializedName("customer_service_show")
    private String customerServiceShow;
    /**
     * Boolean flags like this one are boxed, and null means the key was missing. Unboxing a null
     * in an if or with ! throws NullPointerException, so compare with Boolean.TRUE.equals(...) or
     * check for null first.
     */
    @SerializedName("good_review_show")
    private Boolean goodReviewShow;
    @SerializedName("ai_icon_show")
    private Boolean aiIconShow;
    /**
     * This is a String even though a similarly named field, use_help_show, is also a String while
     * many *_show keys are Booleans. Its type follows the annotation-bound field, not the name.
     */
    @SerializedName("use_help_version_show")
    private String useHelpVersionShow;
    @SerializedName("force_login_show")
    private Boolean forceLoginShow;
    @SerializedName("popup_coupon")
    private Boolean popupCoupon;
    @SerializedName("limited_use")
    private Boolean limitedUse;
    @SerializedName("mobile_login_show")
    private Boolean mobileLoginShow;

    @SerializedName("invitation_show")
    private String invitationShow;
    @SerializedName("one_day_member_show")
    private Boolean oneDayMemberShow;
    @SerializedName("voice_change_desc_show")
    private Boolean voiceChangeDescShow;
    @SerializedName("word_change_desc_show")
    private Boolean wordChangeDescShow;
    @SerializedName("voice_video_show")
    private Boolean voiceVideoShow;
    @SerializedName("lucky_bag_show")
    private String luckyBagShow;

    /**
     * ad_show and member_ad_show are Strings, while the ad_* switches that follow are Booleans.
     * The two groups must be read differently, as text versus boxed Boolean.
     */
    @SerializedName("ad_show")
    private String adShow;
    @SerializedName("member_ad_show")
    private String memberAdShow;
    @SerializedName("ad_home_show")
    private Boolean adHomeShow;
    @SerializedName("ad_voice_show")
    private Boolean adVoiceShow;
    @SerializedName("video_ad_show")
    private Boolean videoAdShow;
    @SerializedName("ad_member_show")
    private Boolean adMemberShow;
    /**
     * This is free text, not a switch. Nothing in this class ties it to ad_member_show; the same
     * holds for ad_voice_title and ad_voice_show.
     */
    @SerializedName("ad_member_title")
    private String adMemberTitle;
    @SerializedName("ad_voice_title")
    private String adVoiceTitle;
    @SerializedName("ad_footer_show")
    private Boolean adFooterShow;
    @SerializedName("channel_ad_show")
    private Boolean channelAdShow;
    @SerializedName("channel_pay_status")
    private Boolean channelPayStatus;

    @SerializedName("app_start_ad_show")
    private Boolean appStartAdShow;
    @SerializedName("home_ai_icon_show")
    private Boolean homeAiIconShow;

    /**
     * The getters and setters from here on only read or write their matching field. None of them
     * copy, default or validate, so a null from parsing passes straight through to callers.
     */
    public Boolean getLimitedUse() {
        return limitedUse;
    }

    public void setLimitedUse(Boolean limitedUse) {
        this.limitedUse = limitedUse;
    }

    public Boolean getPopupCoupon() {
        return popupCoupon;
    }

    public void setPopupCoupon(Boolean popupCoupon) {
        this.popupCoupon = popupCoupon;
    }

    public Boolean getForceLoginShow() {
        return forceLoginShow;
    }

    public void setForceLoginShow(Boolean forceLoginShow) {
        this.forceLoginShow = forceLoginShow;
    }

    public Boolean getHomeAiIconShow() {
        return homeAiIconShow;
    }

    public void setHomeAiIconShow(Boolean homeAiIconShow) {
        this.homeAiIconShow = homeAiIconShow;
    }

    public String getUseHelpVersionShow() {
        return useHelpVersionShow;
    }

    /**
     * The parameter is spelled like the JSON key, but it writes the same camelCase field that the
     * getter reads.
     */
    public void setUseHelpVersionShow(String use_help_version_show) {
        this.useHelpVersionShow = use_help_version_show;
    }

    public Boolean getAiIconShow() {
        return aiIconShow;
    }

    public void setAiIconShow(Boolean aiIconShow) {
        this.aiIconShow = aiIconShow;
    }

    public Boolean getGoodReviewShow() {
        return goodReviewShow;
    }

    public void setGoodReviewShow(Boolean goodReviewShow) {
        this.goodReviewShow = goodReviewShow;
    }

    public String getCustomerServiceShow() {
        return customerServiceShow;
    }

    public void setCustomerServiceShow(String customerServiceShow) {
        this.customerServiceShow = customerServiceShow;
    }

    /**
     * Returns the stored nested instance itself, so changes made through it are seen by every
     * holder of this ConfigBean.
     */
    public CloudTencentBean getCloudTencent() {
        return cloudTencent;
    }

    public void setCloudTencent(CloudTencentBean cloudTencent) {
        this.cloudTencent = cloudTencent;
    }

    public String getUseHelpShow() {
        return useHelpShow;
    }

    public void setUseHelpShow(String useHelpShow) {
        this.useHelpShow = useHelpShow;
    }

    public Boolean getMobileLoginShow() {
        return mobileLoginShow;
    }

    public void setMobileLoginShow(Boolean mobileLoginShow) {
        this.mobileLoginShow = mobileLoginShow;
    }

    /**
     * May return null when need_show_cover_ad was absent. Assigning the result to an int without a
     * check throws NullPointerException.
     */
    public Integer getNeedShowCoverAd() {
        return needShowCoverAd;
    }

    public void setNeedShowCoverAd(Integer needShowCoverAd) {
        this.needShowCoverAd = needShowCoverAd;
    }

    public String getWxLoginShow() {
        return wxLoginShow;
    }

    public void setWxLoginShow(String wxLoginShow) {
        this.wxLoginShow = wxLoginShow;
    }

    public String getQqLoginShow() {
        return qqLoginShow;
    }

    public void setQqLoginShow(String qqLoginShow) {
        this.qqLoginShow = qqLoginShow;
    }

    public String getLuckyBagShow() {
        return luckyBagShow;
    }

    public void setLuckyBagShow(String luckyBagShow) {
        this.luckyBagShow = luckyBagShow;
    }

    public String getInvitationShow() {
        return invitationShow;
    }

    public void setInvitationShow(String invitationShow) {
        this.invitationShow = invitationShow;
    }

    public String getAdShow() {
        return adShow;
    }

    public void setAdShow(String adShow) {
        this.adShow = adShow;
    }

    public String getMemberAdShow() {
        return memberAdShow;
    }

    public void setMemberAdShow(String memberAdShow) {
        this.memberAdShow = memberAdShow;
    }

    public String getAdMemberTitle() {
        return adMemberTitle;
    }

    public void setAdMemberTitle(String adMemberTitle) {
        this.adMemberTitle = adMemberTitle;
    }

    public String getAdVoiceTitle() {
        return adVoiceTitle;
    }

    public void setAdVoiceTitle(String adVoiceTitle) {
        this.adVoiceTitle = adVoiceTitle;
    }

    public Boolean getChannelPayStatus() {
        return channelPayStatus;
    }

    public void setChannelPayStatus(Boolean channelPayStatus) {
        this.channelPayStatus = channelPayStatus;
    }

    public Boolean getAdHomeShow() {
        return adHomeShow;
    }

    public void setAdHomeShow(Boolean adHomeShow) {
        this.adHomeShow = adHomeShow;
    }

    public Boolean getAdVoiceShow() {
        return adVoiceShow;
    }

    public void setAdVoiceShow(Boolean adVoiceShow) {
        this.adVoiceShow = adVoiceShow;
    }

    public Boolean getAdMemberShow() {
        return adMemberShow;
    }

    public void setAdMemberShow(Boolean adMemberShow) {
        this.adMemberShow = adMemberShow;
    }

    public Boolean getAdFooterShow() {
        return adFooterShow;
    }

    public void setAdFooterShow(Boolean adFooterShow) {
        this.adFooterShow = adFooterShow;
    }

    public Boolean getChannelAdShow() {
        return channelAdShow;
    }

    public void setChannelAdShow(Boolean channelAdShow) {
        this.channelAdShow = channelAdShow;
    }

    public Boolean getAppStartAdShow() {
        return appStartAdShow;
    }

    public void setAppStartAdShow(Boolean appStartAdShow) {
        this.appStartAdShow = appStartAdShow;
    }

    public Boolean getVoiceVideoShow() {
        return voiceVideoShow;
    }

    public void setVoiceVideoShow(Boolean voiceVideoShow) {
        this.voiceVideoShow = voiceVideoShow;
    }

    public Boolean getOneDayMemberShow() {
        return oneDayMemberShow;
    }

    public void setOneDayMemberShow(Boolean oneDayMemberShow) {
        this.oneDayMemberShow = oneDayMemberShow;
    }

    public Boolean getVoiceChangeDescShow() {
        return voiceChangeDescShow;
    }

    public void setVoiceChangeDescShow(Boolean voiceChangeDescShow) {
        this.voiceChangeDescShow = voiceChangeDescShow;
    }

    public Boolean getWordChangeDescShow() {
        return wordChangeDescShow;
    }

    public void setWordChangeDescShow(Boolean wordChangeDescShow) {
        this.wordChangeDescShow = wordChangeDescShow;
    }

    public Boolean getVideoAdShow() {
        return videoAdShow;
    }

    public void setVideoAdShow(Boolean videoAdShow) {
        this.videoAdShow = videoAdShow;
    }

    /**
     * Holds three String values read from the cloud_tencent object. Gson fills them without
     * validation, so any of them may be null when its key is missing. Being a static nested class,
     * it can be created without an outer ConfigBean.
     */
    public static class CloudTencentBean {

        @SerializedName("app_id")
        private String appId;
        @SerializedName("secret_id")
        private String secretId;
        @SerializedName("secret_key")
        private String secretKey;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getSecretId() {
            return secretId;
        }

        public void setSecretId(String secretId) {
            this.secretId = secretId;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }
    }
}
