/*
 * Gson shape of one collected item: its own id, the voice_package_id it refers to and an embedded
 * voicePackage object holding that package's file path and text.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class CollectionVoiceResponse {

    @SerializedName("id")
    private Integer id;
    @SerializedName("voice_package_id")
    private Integer voicePackageId;
    /**
     * Unlike the other keys, this one is camelCase, so the JSON must use exactly "voicePackage"; a
     * snake_case key would leave the field null.
     */
    @SerializedName("voicePackage")
    private VoicePackageBean voicePackage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVoicePackageId() {
        return voicePackageId;
    }

    public void setVoicePackageId(Integer voicePackageId) {
        this.voicePackageId = voicePackageId;
    }

    public VoicePackageBean getVoicePackage() {
        return voicePackage;
    }

    public void setVoicePackage(VoicePackageBean voicePackage) {
        this.voicePackage = voicePackage;
    }

    /**
     * The nested id is read from the inner object and stored separately from voicePackageId above;
     * nothing here links the two values.
     */
    public static class VoicePackageBean {
        @SerializedName("full_voice_file")
        private String fullVoiceFile;
        @SerializedName("id")
        private Integer id;
        @SerializedName("voice_text")
        private String voiceText;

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
    }
}
