package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The synthesized audio, base64 encoded. Empty or null when nothing was synthesized.
 */
public class BytedanceUnidirectionalResponse {
    @SerializedName("audio_base64")
    private String audioBase64;

    public String getAudioBase64() {
        return audioBase64;
    }

    public void setAudioBase64(String audioBase64) {
        this.audioBase64 = audioBase64;
    }
}
