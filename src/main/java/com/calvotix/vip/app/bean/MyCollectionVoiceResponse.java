/*
 * Models a collection summary response: a count read from collectCount and a list of package
 * types, filled by Gson from the keys named in @SerializedName. The count comes from its own key,
 * and nothing here computes it from the list size.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCollectionVoiceResponse {
    @SerializedName("packageTypeList")
    private List<PackageTypeListBean> packageTypeList;
    @SerializedName("collectCount")
    private Integer collectCount;

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public List<PackageTypeListBean> getPackageTypeList() {
        return packageTypeList;
    }

    public void setPackageTypeList(List<PackageTypeListBean> packageTypeList) {
        this.packageTypeList = packageTypeList;
    }

    /**
     * One package type entry; its boxed Integer fields read as null when a key is missing.
     */
    public static class PackageTypeListBean {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        /**
         * Stored as given; nothing here looks it up against other entries' id values.
         */
        @SerializedName("pid")
        private Integer pid;
        @SerializedName("is_member")
        private Integer isMember;
        @SerializedName("voice_type_count")
        private Integer voiceTypeCount;

        /**
         * These accessors sit above the field they read; field order does not affect Gson, which
         * matches by the size_sum key.
         */
        public int getSizeSum() {
            return sizeSum;
        }

        public void setSizeSum(int sizeSum) {
            this.sizeSum = sizeSum;
        }

        /**
         * A primitive int, unlike the boxed fields above, so a missing key reads as 0 instead of
         * null.
         */
        @SerializedName("size_sum")
        private int sizeSum;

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

        public Integer getVoiceTypeCount() {
            return voiceTypeCount;
        }

        public void setVoiceTypeCount(Integer voiceTypeCount) {
            this.voiceTypeCount = voiceTypeCount;
        }


    }
}
