/*
 * Models a voice package detail response: one package header plus a list of voice entries, each
 * filled by Gson from the JSON keys named in @SerializedName. The header and every entry carry
 * their own id and user_collect_id, so each can be marked separately. Boxed Integer fields stay
 * null when a key is missing from the JSON, so callers must check them before unboxing.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeVoicePackageListDetailBean {
    /**
     * The field cannot be named package because that is a Java keyword; the annotation still binds
     * it to the JSON key package.
     */
    @SerializedName("package")
    private PackageBean packageX;
    @SerializedName("list")
    private List<ListBean> list;

    public PackageBean getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageBean packageX) {
        this.packageX = packageX;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class PackageBean {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("is_member")
        private Integer isMember;
        @SerializedName("user_collect_id")
        private Integer userCollectId;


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

        public Integer getIsMember() {
            return isMember;
        }

        public void setIsMember(Integer isMember) {
            this.isMember = isMember;
        }

        public Integer getUserCollectId() {
            return userCollectId;
        }

        public void setUserCollectId(Integer userCollectId) {
            this.userCollectId = userCollectId;
        }
    }



    /**
     * One voice entry of the package, built from the elements of the list array.
     */
    public static class ListBean {
        /**
         * This key uses hyphens where the others use underscores; Gson matches the string exactly,
         * so a JSON key spelled full_voice_file would leave this field null.
         */
        @SerializedName("full-voice-file")
        private String fullvoicefile;
        @SerializedName("id")
        private Integer id;
        @SerializedName("voice_text")
        private String voiceText;
        @SerializedName("voice_type_id")
        private Integer voiceTypeId;
        @SerializedName("user_collect_id")
        private Integer userCollectId;


        public String getFullvoicefile() {
            return fullvoicefile;
        }

        public void setFullvoicefile(String fullvoicefile) {
            this.fullvoicefile = fullvoicefile;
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
}
