/*
 * Gson model of the recognition reply: flash_result is an array whose entries each carry one text
 * key, read through FlashResultBean. The list is null when the key is absent and empty when the
 * array is.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Speech recognition result: one entry per channel, each with the recognized text.
 */
public class VoiceIdentifyResponse {
    @SerializedName("flash_result")
    private List<FlashResultBean> flashResult;

    public List<FlashResultBean> getFlashResult() {
        return flashResult;
    }

    public void setFlashResult(List<FlashResultBean> flashResult) {
        this.flashResult = flashResult;
    }

    public static class FlashResultBean {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
