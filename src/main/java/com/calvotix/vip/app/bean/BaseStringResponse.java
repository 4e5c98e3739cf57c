package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A reply whose payload is one string, such as a signed Alipay order.
 */
public class BaseStringResponse {
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
