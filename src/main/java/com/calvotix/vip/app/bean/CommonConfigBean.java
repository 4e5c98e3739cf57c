/*
 * Serializable configuration payload parsed by Gson, holding a flat list of collected voices and a
 * list of voice classes, each with its own list of voices. VoiceListBean and CollectListBean map
 * the same ten JSON keys, so one voice record can be read into either type, but they are distinct
 * classes and cannot be used in place of each other in code. Every nested type also implements
 * Serializable, which Java serialization requires for the whole tree to be written out.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommonConfigBean implements Serializable {

    /**
     * Both lists stay null when their key is absent, while an empty JSON array gives an empty
     * list.
     */
    @SerializedName("collect_list")
    private List<CollectListBean> collectList;
    /**
     * Gson keeps the JSON array order, so the classes come back in the order the server lists
     * them.
     */
    @SerializedName("advance_voice_list")
    private List<AdvanceVoiceListBean> advanceVoiceList;

    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectListBean> collectList) {
        this.collectList = collectList;
    }

    public List<AdvanceVoiceListBean> getAdvanceVoiceList() {
        return advanceVoiceList;
    }

    public void setAdvanceVoiceList(List<AdvanceVoiceListBean> advanceVoiceList) {
        this.advanceVoiceList = advanceVoiceList;
    }

    /**
     * One voice class: an id, a name, two icon strings read from class_icon and
     * class_icon_checked, and the voices that belong to it.
     */
    public static class AdvanceVoiceListBean implements Serializable {
        @SerializedName("class_id")
        private Integer classId;
        @SerializedName("class_name")
        private String className;
        @SerializedName("class_icon")
        private String classIcon;
        @SerializedName("class_icon_checked")
        private String classIconChecked;
        /**
         * A class with no voices may arrive with this list null or empty, depending on the JSON
         * sent.
         */
        @SerializedName("voice_list")
        private List<VoiceListBean> voiceList;

        /**
         * When Gson parses, it uses this no-argument constructor, so fields start as null and are
         * filled only from the keys that are present.
         */
        public AdvanceVoiceListBean() {
        }

        /**
         * A class built on the device from a voice list, its name and its id.
         */
        public AdvanceVoiceListBean(List<VoiceListBean> voiceList, String className, Integer classId) {
            // The icon fields stay null on this path, so any code that shows icons must handle a
            // class built this way. The list is stored by reference, not copied, so later changes
            // to the caller's list also appear here.
            this.voiceList = voiceList;
            this.className = className;
            this.classId = classId;
        }

        public Integer getClassId() {
            return classId;
        }

        public void setClassId(Integer classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassIcon() {
            return classIcon;
        }

        public void setClassIcon(String classIcon) {
            this.classIcon = classIcon;
        }

        public String getClassIconChecked() {
            return classIconChecked;
        }

        public void setClassIconChecked(String classIconChecked) {
            this.classIconChecked = classIconChecked;
        }

        public List<VoiceListBean> getVoiceList() {
            return voiceList;
        }

        public void setVoiceList(List<VoiceListBean> voiceList) {
            this.voiceList = voiceList;
        }

        /**
         * One voice entry inside a class, with ten Gson-mapped fields and plain accessors that do
         * no checking.
         */
        public static class VoiceListBean implements Serializable {
            /**
             * The image string is kept exactly as sent; nothing here adds a prefix to it or checks
             * it.
             */
            @SerializedName("full_image")
            private String fullImage;
            @SerializedName("id")
            private Integer id;
            @SerializedName("title")
            private String title;
            /**
             * voiceModeType, isRecommend and collectType are Integer wrappers, so a missing key
             * gives null, and comparing that null with an int using == unboxes it and throws.
             */
            @SerializedName("voice_mode_type")
            private Integer voiceModeType;
            @SerializedName("desc")
            private String desc;
            @SerializedName("is_recommend")
            private Integer isRecommend;
            /**
             * ttsId is numeric while speakId is a string, so a tts_id value that cannot be read as
             * a number makes Gson parsing fail for the whole payload.
             */
            @SerializedName("tts_id")
            private Integer ttsId;
            @SerializedName("speak_id")
            private String speakId;
            @SerializedName("voice_type")
            private String voiceType;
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

            public Integer getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(Integer isRecommend) {
                this.isRecommend = isRecommend;
            }

            public Integer getTtsId() {
                return ttsId;
            }

            public void setTtsId(Integer ttsId) {
                this.ttsId = ttsId;
            }

            public String getSpeakId() {
                return speakId;
            }

            public void setSpeakId(String speakId) {
                this.speakId = speakId;
            }

            public String getVoiceType() {
                return voiceType;
            }

            public void setVoiceType(String voiceType) {
                this.voiceType = voiceType;
            }

            public Integer getCollectType() {
                return collectType;
            }

            public void setCollectType(Integer collectType) {
                this.collectType = collectType;
            }
        }
    }

    /**
     * A top-level collected voice with the same keys and accessors as VoiceListBean. If both types
     * are meant to read the same records, a change to one key set must be mirrored in the other.
     */
    public static class CollectListBean implements Serializable {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("voice_mode_type")
        private Integer voiceModeType;
        @SerializedName("desc")
        private String desc;
        @SerializedName("is_recommend")
        private Integer isRecommend;
        @SerializedName("tts_id")
        private Integer ttsId;
        @SerializedName("speak_id")
        private String speakId;
        @SerializedName("voice_type")
        private String voiceType;
        /**
         * collect_type is an Integer like the other codes here, so it is null when the key is
         * absent.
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

        public Integer getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(Integer isRecommend) {
            this.isRecommend = isRecommend;
        }

        public Integer getTtsId() {
            return ttsId;
        }

        public void setTtsId(Integer ttsId) {
            this.ttsId = ttsId;
        }

        public String getSpeakId() {
            return speakId;
        }

        public void setSpeakId(String speakId) {
            this.speakId = speakId;
        }

        public String getVoiceType() {
            return voiceType;
        }

        public void setVoiceType(String voiceType) {
            this.voiceType = voiceType;
        }

        public Integer getCollectType() {
            return collectType;
        }

        public void setCollectType(Integer collectType) {
            this.collectType = collectType;
        }
    }
}
