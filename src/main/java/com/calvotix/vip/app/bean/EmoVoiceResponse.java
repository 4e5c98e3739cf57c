/*
 * Gson model of a voice that has several emotions: its id, title, image, ttsId and a list of
 * VoiceFeelBean entries, each holding a title and a mark. The fields are boxed Integer or
 * references, so keys missing from the JSON read as null rather than 0.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A voice that speaks with several emotions, and its emotions.
 */
public class EmoVoiceResponse {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("full_image")
    private String fullImage;
    @SerializedName("tts_id")
    private Integer ttsId;
    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("voice_feel")
    private List<VoiceFeelBean> voiceFeel;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public Integer getTtsId() {
        return ttsId;
    }

    public void setTtsId(Integer ttsId) {
        this.ttsId = ttsId;
    }

    public List<VoiceFeelBean> getVoiceFeel() {
        return voiceFeel;
    }

    public void setVoiceFeel(List<VoiceFeelBean> voiceFeel) {
        this.voiceFeel = voiceFeel;
    }

    /**
     * One emotion of a voice. mark is the emotion category handed to the synthesizer.
     */
    public static class VoiceFeelBean {
        @SerializedName("title")
        private String title;
        @SerializedName("mark")
        private String mark;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
