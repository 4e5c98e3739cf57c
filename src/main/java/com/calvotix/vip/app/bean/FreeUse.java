/*
 * Gson target for the single is_try value. As a primitive int, it reads 0, not null, when the key
 * is absent.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 试用
 */

public class FreeUse {

    @SerializedName("is_try")
    private int isTry;

    public int getIsTry() {
        return isTry;
    }

    public void setIsTry(int isTry) {
        this.isTry = isTry;
    }
}
