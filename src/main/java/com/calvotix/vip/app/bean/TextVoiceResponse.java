/*
 * Gson model of one text-to-voice tab: the tab's title and the list of voice modes under it, each
 * with its own title and image address. Keys are mapped by @SerializedName, and an absent key
 * leaves its field null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A tab of text-to-voice voices.
 */
public class TextVoiceResponse {
    @SerializedName("title")
    private String title;
    /**
     * Maps the snake_case key voice_modes; null when the tab has no such key.
     */
    @SerializedName("voice_modes")
    private List<VoiceModesBean> voiceModes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VoiceModesBean> getVoiceModes() {
        return voiceModes;
    }

    public void setVoiceModes(List<VoiceModesBean> voiceModes) {
        this.voiceModes = voiceModes;
    }

    public static class VoiceModesBean {
        @SerializedName("title")
        private String title;
        @SerializedName("full_image")
        private String fullImage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFullImage() {
            return fullImage;
        }

        public void setFullImage(String fullImage) {
            this.fullImage = fullImage;
        }
    }
}
