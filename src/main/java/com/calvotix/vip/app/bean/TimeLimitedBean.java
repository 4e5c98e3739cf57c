package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The time-limited offer: the product to buy and when the offer ends, as raw date text.
 */
public class TimeLimitedBean {
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("endTime")
    private String endTime;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
