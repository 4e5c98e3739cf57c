package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * How often ads may show. A missing key reads 0.
 */
public class AdTimeBean {
    @SerializedName("frequency")
    private int frequency;

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
