/*
 * Holds one voice item from a JSON response, with Gson binding each field to its snake_case key
 * through @SerializedName.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class MyVoiceResponse  {

    @SerializedName("voice_mode_title")
    private String voiceModeTitle;
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    /**
     * Kept as the raw String from the JSON; nothing here checks or resolves it.
     */
    @SerializedName("full_voice_file")
    private String fullVoiceFile;
    /**
     * A primitive long, so a missing voice_duration key reads as 0 rather than null, and that 0
     * cannot be told apart from a real zero.
     */
    @SerializedName("voice_duration")
    private long voiceDuration;

    public String getFullVoiceFile() {
        return fullVoiceFile;
    }

    public void setFullVoiceFile(String fullVoiceFile) {
        this.fullVoiceFile = fullVoiceFile;
    }

    public String getVoiceModeTitle() {
        return voiceModeTitle;
    }

    public void setVoiceModeTitle(String voiceModeTitle) {
        this.voiceModeTitle = voiceModeTitle;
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

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }
}
