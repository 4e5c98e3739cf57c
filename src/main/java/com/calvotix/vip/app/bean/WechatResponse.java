/*
 * Gson model of the WeChat order reply: the order itself sits under result, and ResultBean maps
 * each field of an app payment request by its wire name. Every field is a String, so the timestamp
 * keeps its exact text, and any key the reply omits stays null.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a WeChat order request.
 */
public class WechatResponse {
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A WeChat order: either a payUrl to open in WeChat, or the signed fields of a native payment request.
     */
    public static class ResultBean {
        @SerializedName("appid")
        private String appid;
        @SerializedName("partnerid")
        private String partnerid;
        @SerializedName("prepayid")
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword that cannot name a field, hence the packageX
         * field and its getPackageX and setPackageX accessors.
         */
        @SerializedName("package")
        private String packageX;
        @SerializedName("noncestr")
        private String noncestr;
        /**
         * Kept as a String, so the exact text the server signed is preserved rather than
         * reformatted as a number.
         */
        @SerializedName("timestamp")
        private String timestamp;
        /**
         * Computed by the server over the other payment fields; nothing here recomputes or checks
         * it.
         */
        @SerializedName("sign")
        private String sign;
        /**
         * This key is spelled in camelCase, unlike the other lower-case keys, and the annotation
         * has to keep that exact spelling.
         */
        @SerializedName("payUrl")
        private String payUrl;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
