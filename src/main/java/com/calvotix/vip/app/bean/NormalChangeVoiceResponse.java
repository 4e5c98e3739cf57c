/*
 * Models a voice list response with two arrays, list and collectList, whose elements Gson builds
 * as ListBean and CollectListBean. The two nested classes share the same keys except is_recommend,
 * which only ListBean reads. Because they are separate types, an element of one list cannot be
 * added to the other without copying its fields. Boxed Integer fields read as null when a key is
 * missing, while isRecommend reads as 0.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NormalChangeVoiceResponse {
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * Bound to the camelCase key collectList, unlike the snake_case keys inside the elements.
     */
    @SerializedName("collectList")
    private List<CollectListBean> collectList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectListBean> collectList) {
        this.collectList = collectList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of list; it identifies a voice both by id and by tts_id, each a separate Integer
     * that is null when its key is missing.
     */
    public static class ListBean {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("voice_mode_type")
        private Integer voiceModeType;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private Integer id;
        /**
         * tts_id is numeric here while speak_id below is a String, so the two identifiers arrive
         * in different forms and nothing here converts them.
         */
        @SerializedName("tts_id")
        private Integer ttsId;
        @SerializedName("collect_type")
        private Integer collectType;
        /**
         * The only primitive field in this class, so an entry without is_recommend reads as 0, the
         * same as an explicit 0.
         */
        @SerializedName("is_recommend")
        private int isRecommend;
        @SerializedName("speak_id")
        private String speakId;
        /**
         * voice_type is a String while voice_mode_type above is an Integer; they are separate keys
         * and nothing here relates them.
         */
        @SerializedName("voice_type")
        private String voiceType;

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        public String getSpeakId() {
            return speakId;
        }

        public void setSpeakId(String speakId) {
            this.speakId = speakId;
        }

        /**
         * Returns 0 for entries whose JSON has no is_recommend key, since the int field defaults
         * to 0.
         */
        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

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

    /**
     * One entry of collectList, with the same keys as ListBean minus is_recommend; code that
     * handles both lists has to read each type separately.
     */
    public static class CollectListBean {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("voice_mode_type")
        private Integer voiceModeType;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("id")
        private Integer id;
        @SerializedName("tts_id")
        private Integer ttsId;
        /**
         * collect_type is a boxed Integer, so a missing key leaves it null, and comparing it to an
         * int unboxes it and would throw.
         */
        @SerializedName("collect_type")
        private Integer collectType;
        @SerializedName("speak_id")
        private String speakId;
        @SerializedName("voice_type")
        private String voiceType;

        /**
         * These accessors mirror ListBean's but return this class's own fields; there is no shared
         * supertype to read both through.
         */
        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        public String getSpeakId() {
            return speakId;
        }

        public void setSpeakId(String speakId) {
            this.speakId = speakId;
        }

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
}
