/*
 * Gson model of a single-upload reply. The address sits one level down, under result.full_url, so
 * both result and fullUrl can be null when the server omits them.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a single file upload: the stored file's address.
 */
public class UploadFileBean {
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("full_url")
        private String fullUrl;

        public String getFullUrl() {
            return fullUrl;
        }

        public void setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
        }
    }
}
