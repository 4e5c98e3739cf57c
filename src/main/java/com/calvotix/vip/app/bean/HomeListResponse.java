/*
 * Gson target for home screen data, made of two lists: scrollVoiceList items and a voiceType tree.
 * Each VoiceTypeBean holds ChildrenBean entries, and each child holds VoicePackageListBean clips,
 * so Gson builds three nested levels from nested JSON arrays. All nested types are static, so they
 * can be created without an outer instance. Only ScrollVoiceListBean implements Serializable and
 * DataSource, so scroll items can be passed to code taking a DataSource. The outer class and the
 * voiceType tree classes implement neither.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import com.calvotix.vip.app.danMu.model.DataSource;

import java.io.Serializable;
import java.util.List;

public class HomeListResponse {

    /**
     * Both top-level keys are camelCase, while the inner keys are mostly snake_case. The
     * annotation must match the server spelling exactly, or the list stays null.
     */
    @SerializedName("scrollVoiceList")
    private List<ScrollVoiceListBean> scrollVoiceList;
    @SerializedName("voiceType")
    private List<VoiceTypeBean> voiceType;

    /**
     * Returns the list Gson built, not a copy, so edits made through it change this response.
     */
    public List<VoiceTypeBean> getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(List<VoiceTypeBean> voiceType) {
        this.voiceType = voiceType;
    }

    public List<ScrollVoiceListBean> getScrollVoiceList() {
        return scrollVoiceList;
    }

    public void setScrollVoiceList(List<ScrollVoiceListBean> scrollVoiceList) {
        this.scrollVoiceList = scrollVoiceList;
    }


    /**
     * Top level of the voice type tree. pid and is_member are carried as Integers whose meanings
     * are assigned elsewhere.
     */
    public static class VoiceTypeBean {
        @SerializedName("full_image")
        private String fullImage;
        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        /**
         * pid exists on this level and on ChildrenBean. It is stored as given, and the nesting
         * comes from the children array, not from pid.
         */
        @SerializedName("pid")
        private Integer pid;
        @SerializedName("is_member")
        private Integer isMember;

        /**
         * null, not empty, when the key is missing, so iterate only after a null check.
         */
        @SerializedName("children")
        private List<ChildrenBean> children;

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

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Has the same fields as VoiceTypeBean, except that its list holds clips instead of
         * further children. That list sits under the camelCase key voicePackageList, so the tree
         * is two type levels deep.
         */
        public static class ChildrenBean {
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
            @SerializedName("voicePackageList")
            private List<VoicePackageListBean> voicePackageList;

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
             * A clip with voice_file, not full_voice_file as in the other clip classes, plus an rn
             * value. Despite the same simple name, it is a distinct type from
             * HomeVoicePackageListBean.ListBean.VoicePackageListBean, so the two cannot be
             * assigned to each other.
             */
            public static class VoicePackageListBean {
                @SerializedName("id")
                private Integer id;
                @SerializedName("voice_file")
                private String voiceFile;
                @SerializedName("voice_text")
                private String voiceText;

                @SerializedName("voice_type_id")
                private Integer voiceTypeId;
                /**
                 * An Integer with no meaning set here. It is null if the key is absent.
                 */
                @SerializedName("rn")
                private Integer rn;

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getVoiceFile() {
                    return voiceFile;
                }

                public void setVoiceFile(String voiceFile) {
                    this.voiceFile = voiceFile;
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
            }
        }
    }

    /**
     * Has no id or title, only a voice file, its duration and an image. This is the only type in
     * the file that can be passed as a DataSource or serialized.
     */
    public static class ScrollVoiceListBean implements Serializable, DataSource {
        @SerializedName("full_voice_file")
        private String fullVoiceFile;
        /**
         * Kept as text. Any conversion to a number is left to callers.
         */
        @SerializedName("voice_duration")
        private String voiceDuration;
        @SerializedName("full_image")
        private String fullImage;

        public String getFullVoiceFile() {
            return fullVoiceFile;
        }

        public void setFullVoiceFile(String fullVoiceFile) {
            this.fullVoiceFile = fullVoiceFile;
        }

        public String getFullImage() {
            return fullImage;
        }

        public void setFullImage(String fullImage) {
            this.fullImage = fullImage;
        }

        public String getVoiceDuration() {
            return voiceDuration;
        }

        public void setVoiceDuration(String voiceDuration) {
            this.voiceDuration = voiceDuration;
        }

        /**
         * Returns the constant 0 for every instance, so DataSource consumers see all scroll items
         * as one type whatever their fields hold.
         */
        @Override
        public int getType() {
            return 0;
        }
    }
}
