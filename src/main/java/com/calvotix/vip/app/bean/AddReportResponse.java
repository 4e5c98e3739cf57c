package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * result is 1 when the report was accepted.
 */
public class AddReportResponse {
    @SerializedName("result")
    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
