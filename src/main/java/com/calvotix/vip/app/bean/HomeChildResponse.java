/*
 * Gson target for one voice clip: its id, text, type id, the user's collect id and a voice file
 * reference. The numeric fields are boxed Integers, so missing keys yield null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class HomeChildResponse {

    @SerializedName("id")
    private Integer id;
    @SerializedName("voice_text")
    private String voiceText;
    @SerializedName("voice_type_id")
    private Integer voiceTypeId;
    /**
     * Boxed, so an absent key gives null rather than 0. Callers must check before unboxing.
     */
    @SerializedName("user_collect_id")
    private Integer userCollectId;
    /**
     * Gson binds this only to a key spelled exactly as in the annotation, hyphens included. A key
     * written with underscores would leave the field null.
     */
    @SerializedName("full-voice-file")
    private String fullVoiceFile;

    public String getFullVoiceFile() {
        return fullVoiceFile;
    }

    public void setFullVoiceFile(String fullVoiceFile) {
        this.fullVoiceFile = fullVoiceFile;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public Integer getVoiceTypeId() {
        return voiceTypeId;
    }

    public void setVoiceTypeId(Integer voiceTypeId) {
        this.voiceTypeId = voiceTypeId;
    }

    public Integer getUserCollectId() {
        return userCollectId;
    }

    public void setUserCollectId(Integer userCollectId) {
        this.userCollectId = userCollectId;
    }
}
