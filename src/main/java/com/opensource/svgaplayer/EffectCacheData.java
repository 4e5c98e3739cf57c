/*
 * Describes downloadable effects. DownloadModel exposes an id, an address, a description and a
 * version, and DownloadEffect fills these from its gift fields. The outer object carries a list of
 * such effects. Setters return this, so a record can be built in one chained expression.
 */
package com.opensource.svgaplayer;

import java.util.List;

public class EffectCacheData {

    /**
     * This is the view a downloader can read without knowing the concrete record: id text, source
     * address, description and version string.
     */
    public interface DownloadModel {
        String getDownloadId();

        String getDownloadUrl();

        String getDownloadDes();

        String getDownVersion();
    }

    public static class DownloadEffect implements DownloadModel {
        private String id;
        private String versionNum;
        private String giftName;//特效名
        private String giftSvga;//网络svga下载地址
        private String giftVoice;//网络mp3下载地址
        private String giftVideo;//网络mp4下载地址
        private String videoWidth;
        private String videoHeight;

        public DownloadEffect setId(String id) {
            this.id = id;
            return this;
        }

        public DownloadEffect setGiftName(String giftName) {
            this.giftName = giftName;
            return this;
        }

        public DownloadEffect setGiftSvga(String giftSvga) {
            this.giftSvga = giftSvga;
            return this;
        }

        public DownloadEffect setVersionNum(String versionNum) {
            this.versionNum = versionNum;
            return this;
        }

        @Override
        public String getDownloadId() {
            // Builds a display label by plain concatenation with full-width colons, and a null id
            // or name appears as the text null. For example, id 7 and name Heart give
            // ID：7Name：Heart.
            return "ID：" + id + "Name：" + giftName;
        }

        @Override
        public String getDownloadUrl() {
            return giftSvga;
        }

        @Override
        public String getDownloadDes() {
            // Unlike getDownloadId, this never returns null, because a missing id becomes an empty
            // string.
            return id == null ? "" : id;
        }

        @Override
        public String getDownVersion() {
            return versionNum;
        }

        public String getMP3Url() {
            return giftVoice;
        }

        public String getMP4Url() {
            return giftVideo;
        }
    }

    private List<DownloadEffect> list;

    /**
     * Returns the stored list reference as a raw List, or null if setList was never called.
     */
    public List getEffects() {
        return list;
    }

    public EffectCacheData setList(List<DownloadEffect> list) {
        this.list = list;
        return this;
    }
}
