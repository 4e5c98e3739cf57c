/*
 * Gson fills these classes from the home index JSON, mapping each snake_case key onto a camelCase
 * field through @SerializedName. The voice type list holds the packages, and each package carries
 * its title, image address and membership flag. A key absent from the payload leaves its field
 * null, so callers check the lists and the flag before using them.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model of the home index: voice types, each holding its packages.
 */
public class IndexResponse {
    /**
     * Null when the reply has no voiceType key; an empty JSON array gives an empty list instead.
     */
    @SerializedName("voiceType")
    private List<VoiceTypeBean> voiceType;

    public List<VoiceTypeBean> getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(List<VoiceTypeBean> voiceType) {
        this.voiceType = voiceType;
    }

    public static class VoiceTypeBean {
        @SerializedName("children")
        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * One voice package. isMember stays null when its key is absent.
         */
        public static class ChildrenBean {
            @SerializedName("title")
            private String title;
            @SerializedName("full_image")
            private String fullImage;
            /**
             * Kept boxed so that absence stays distinguishable from 0; unboxing it into an int
             * throws when it is null.
             */
            @SerializedName("is_member")
            private Integer isMember;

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

            public Integer getIsMember() {
                return isMember;
            }

            public void setIsMember(Integer isMember) {
                this.isMember = isMember;
            }
        }
    }
}
