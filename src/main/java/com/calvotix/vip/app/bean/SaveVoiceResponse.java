package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * result is the id of the saved voice.
 */
public class SaveVoiceResponse {
    @SerializedName("result")
    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
