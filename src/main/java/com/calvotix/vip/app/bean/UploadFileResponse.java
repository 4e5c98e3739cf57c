/*
 * Gson model of a several-file upload reply: result is a JSON array of objects, each holding a
 * full_url. The list is null when the key is absent.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply to a several-file upload: one address per file, in upload order.
 */
public class UploadFileResponse {
    @SerializedName("result")
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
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
