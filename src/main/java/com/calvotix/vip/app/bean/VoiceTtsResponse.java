package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Speech synthesis reply: data is the audio, base64 encoded.
 */
public class VoiceTtsResponse {
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
