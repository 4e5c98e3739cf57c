/*
 * Gson target for one voice item with an image, title and description. It also carries four boxed
 * Integer codes: id, voice_mode_type, tts_id and collect_type. Any missing key leaves its field
 * null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class FloatVoiceResponse {
    @SerializedName("full_image")
    private String fullImage;
    /**
     * Integer here, while CustomVoiceResponse keeps its id as a String.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    /**
     * A code whose meanings are set outside this class. It is null when the key is missing, so
     * unboxing it to int without a check throws NullPointerException.
     */
    @SerializedName("voice_mode_type")
    private Integer voiceModeType;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tts_id")
    private Integer ttsId;
    /**
     * Stored as sent, with no mapping to a state here. The same null rule as voice_mode_type
     * applies.
     */
    @SerializedName("collect_type")
    private Integer collectType;

    public String getFullImage() {
        return fullImage;
    }

    public void setFullImage(String fullImage) {
        this.fullImage = fullImage;
    }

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

    public Integer getVoiceModeType() {
        return voiceModeType;
    }

    public void setVoiceModeType(Integer voiceModeType) {
        this.voiceModeType = voiceModeType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getTtsId() {
        return ttsId;
    }

    public void setTtsId(Integer ttsId) {
        this.ttsId = ttsId;
    }

    public Integer getCollectType() {
        return collectType;
    }

    public void setCollectType(Integer collectType) {
        this.collectType = collectType;
    }
}
