/*
 * Holds one user's account record as Gson decodes it from JSON, with each field bound to the
 * snake_case key in its @SerializedName annotation. Renaming a Java field keeps decoding intact,
 * but changing an annotation string changes which key fills that field. The class has only plain
 * getters and setters with no checks, so each value is exactly what was decoded or last set. Every
 * field is a String or Integer, so Java serialization can write the whole object through
 * Serializable.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson builds instances through the implicit no-argument constructor. A key absent from the JSON
 * leaves its field null, because every field is a reference type with no initializer.
 */
public class UserInfoData implements Serializable {
    @SerializedName("full_avatar")
    private String fullAvatar;
    @SerializedName("id")
    private Integer id;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Boxed Integer: a missing or JSON-null gender decodes to null rather than 0, so unboxing it
     * into an int throws NullPointerException.
     */
    @SerializedName("gender")
    private Integer gender;
    /**
     * This and the other time fields are kept as the raw strings from the JSON; nothing in this
     * class parses them or checks their format.
     */
    @SerializedName("last_login_time")
    private String lastLoginTime;
    @SerializedName("last_login_ip")
    private String lastLoginIp;
    @SerializedName("join_time")
    private String joinTime;
    @SerializedName("login_type")
    private String loginType;
    @SerializedName("change_voice_time")
    private String changeVoiceTime;
    @SerializedName("float_window_time")
    private String floatWindowTime;
    @SerializedName("voice_package_time")
    private String voicePackageTime;
    /**
     * This counter and the three *_free_num fields below are boxed Integers, so an absent key
     * (null) can be told apart from a real value of 0.
     */
    @SerializedName("advance_changer_duration")
    private Integer advanceChangerDuration;
    /**
     * Declared as Integer rather than boolean, so the JSON must carry a number here; Gson rejects
     * a JSON true or false for this field with a syntax exception.
     */
    @SerializedName("has_password")
    private Integer hasPassword;
    @SerializedName("member_level_label")
    private String memberLevelLabel;
    @SerializedName("advance_changer_free_num")
    private Integer advanceChangerFreeNum;
    @SerializedName("audio_changer_free_num")
    private Integer audioChangerFreeNum;
    @SerializedName("text_changer_free_num")
    private Integer textChangerFreeNum;
    /**
     * token and refreshToken are plain fields returned unchanged by their getters, so anything
     * that logs or serializes this object includes them.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * The accessors below only read or write their field; none copies, trims or validates the
     * value.
     */
    public String getMemberLevelLabel() {
        return memberLevelLabel;
    }

    public void setMemberLevelLabel(String memberLevelLabel) {
        this.memberLevelLabel = memberLevelLabel;
    }

    public String getFullAvatar() {
        return fullAvatar;
    }

    public void setFullAvatar(String fullAvatar) {
        this.fullAvatar = fullAvatar;
    }

    public Integer getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(Integer hasPassword) {
        this.hasPassword = hasPassword;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getChangeVoiceTime() {
        return changeVoiceTime;
    }

    public void setChangeVoiceTime(String changeVoiceTime) {
        this.changeVoiceTime = changeVoiceTime;
    }

    public String getFloatWindowTime() {
        return floatWindowTime;
    }

    public void setFloatWindowTime(String floatWindowTime) {
        this.floatWindowTime = floatWindowTime;
    }

    public String getVoicePackageTime() {
        return voicePackageTime;
    }

    public void setVoicePackageTime(String voicePackageTime) {
        this.voicePackageTime = voicePackageTime;
    }

    public Integer getAdvanceChangerDuration() {
        return advanceChangerDuration;
    }

    public void setAdvanceChangerDuration(Integer advanceChangerDuration) {
        this.advanceChangerDuration = advanceChangerDuration;
    }

    public Integer getAdvanceChangerFreeNum() {
        return advanceChangerFreeNum;
    }

    public void setAdvanceChangerFreeNum(Integer advanceChangerFreeNum) {
        this.advanceChangerFreeNum = advanceChangerFreeNum;
    }

    public Integer getTextChangerFreeNum() {
        return textChangerFreeNum;
    }

    public void setTextChangerFreeNum(Integer textChangerFreeNum) {
        this.textChangerFreeNum = textChangerFreeNum;
    }

    public Integer getAudioChangerFreeNum() {
        return audioChangerFreeNum;
    }

    public void setAudioChangerFreeNum(Integer audioChangerFreeNum) {
        this.audioChangerFreeNum = audioChangerFreeNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
