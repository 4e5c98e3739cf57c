/*
 * Gson target for a list of voice package groups. The top-level list key holds ListBean groups,
 * and each group holds its VoicePackageListBean clips under voice_package_list. All three levels
 * implement Serializable, so a whole response, clips included, can be written with Java
 * serialization as long as its List implementations are serializable. Gson's default ArrayList is
 * serializable.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeVoicePackageListBean implements Serializable {

    /**
     * null, not empty, when the list key is absent, so check before iterating.
     */
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{
        /**
         * A primitive int, so a missing size_sum reads 0. It is stored as sent and never
         * recomputed from voicePackageList, so it can differ from that list's size.
         */
        @SerializedName("size_sum")
        private int sizeSum;
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("pid")
        private Integer pid;
        @SerializedName("is_member")
        private Integer isMember;
        /**
         * Snake_case here, whereas HomeListResponse uses the camelCase key voicePackageList. Each
         * class matches only its own spelling.
         */
        @SerializedName("voice_package_list")
        private List<VoicePackageListBean> voicePackageList;

        public int getSizeSum() {
            return sizeSum;
        }

        public void setSizeSum(int sizeSum) {
            this.sizeSum = sizeSum;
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

        public Integer getPid() {
            return pid;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public Integer getIsMember() {
            return isMember;
        }

        public void setIsMember(Integer isMember) {
            this.isMember = isMember;
        }

        public List<VoicePackageListBean> getVoicePackageList() {
            return voicePackageList;
        }

        public void setVoicePackageList(List<VoicePackageListBean> voicePackageList) {
            this.voicePackageList = voicePackageList;
        }

        /**
         * Carries full_voice_file where the HomeListResponse clip carries voice_file. The two clip
         * classes share a simple name but are separate types.
         */
        public static class VoicePackageListBean implements Serializable {

            @SerializedName("id")
            private Integer id;
            @SerializedName("voice_text")
            private String voiceText;
            @SerializedName("voice_type_id")
            private Integer voiceTypeId;
            @SerializedName("full_voice_file")
            private String fullVoiceFile;


            /**
             * An Integer with no meaning set here. It is null if the key is absent, so check
             * before unboxing.
             */
            @SerializedName("rn")
            private Integer rn;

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


            public Integer getRn() {
                return rn;
            }

            public void setRn(Integer rn) {
                this.rn = rn;
            }

            public String getFullVoiceFile() {
                return fullVoiceFile;
            }

            public void setFullVoiceFile(String fullVoiceFile) {
                this.fullVoiceFile = fullVoiceFile;
            }
        }
    }
}
