/*
 * Gson model mapping the snake_case keys access_token, openid and unionid of the token reply onto
 * three String fields; a key the reply lacks leaves its field null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's OAuth access token reply.
 */
public class WXResponse {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openid;
    @SerializedName("unionid")
    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
