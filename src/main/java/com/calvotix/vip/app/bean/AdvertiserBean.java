/*
 * Gson holder for a single ad_id value, which stays null when the JSON omits it.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class AdvertiserBean {
    @SerializedName("ad_id")
    private Integer adId;

    public Integer getAdId() {
        return adId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }
}
