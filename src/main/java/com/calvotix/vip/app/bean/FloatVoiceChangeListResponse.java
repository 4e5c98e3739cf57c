/*
 * Gson model shared by two kinds of list entry, voice items and voice classes, each filling only
 * its own keys. Every field is a boxed Integer, String or List, so an absent key reads as null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An entry of the floating window's voice list. A voice item fills id, title, image, desc ("fmod" for a
 * local effect) and ttsId; a voice class fills id, class_name and voice_list.
 */
public class FloatVoiceChangeListResponse {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;
    @SerializedName("full_image")
    private String fullImage;
    @SerializedName("desc")
    private String desc;
    @SerializedName("tts_id")
    private Integer ttsId;
    /**
     * A boxed Integer, so an absent key reads as null rather than 0.
     */
    @SerializedName("is_recommend")
    private Integer isRecommend;
    /**
     * Has no SerializedName, so Gson matches the JSON keys class_name and voice_list to the field
     * names themselves; renaming these fields changes which keys are read.
     */
    private String class_name;
    /**
     * Reuses CommonConfigBean's voice item type, so a class entry holds complete voice entries.
     */
    private List<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean> voice_list;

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

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean> getVoice_list() {
        return voice_list;
    }

    public void setVoice_list(List<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean> voice_list) {
        this.voice_list = voice_list;
    }
}
