/*
 * Gson-mapped set of Boolean flags, one for each mobile_login_show_N key, with N among 2, 3, 4, 5,
 * 6, 12, 18 and 19. Each getter returns its field unchanged. The caller has to decide which flag
 * to read, because no method maps a number to a field.
 */
package com.calvotix.vip.app.bean;

import com.google.gson.annotations.SerializedName;

public class ChannelPhoneBean {
    /**
     * Each flag stays null when its key is missing, so Boolean.TRUE.equals(getMobileLoginShowN())
     * treats an absent flag as false without an unboxing error.
     */
    @SerializedName("mobile_login_show_2")
    private Boolean mobileLoginShow2;
    @SerializedName("mobile_login_show_4")
    private Boolean mobileLoginShow4;
    @SerializedName("mobile_login_show_5")
    private Boolean mobileLoginShow5;
    @SerializedName("mobile_login_show_6")
    private Boolean mobileLoginShow6;
    @SerializedName("mobile_login_show_18")
    private Boolean mobileLoginShow18;
    @SerializedName("mobile_login_show_19")
    private Boolean mobileLoginShow19;
    /**
     * The fields do not follow numeric order, but Gson matches by key, so their order in the class
     * has no effect on parsing.
     */
    @SerializedName("mobile_login_show_3")
    private Boolean mobileLoginShow3;
    /**
     * Supporting a new key needs its own field with a SerializedName and its own accessors,
     * because nothing here reads keys generically.
     */
    @SerializedName("mobile_login_show_12")
    private Boolean mobileLoginShow12;

    public Boolean getMobileLoginShow2() {
        return mobileLoginShow2;
    }

    public void setMobileLoginShow2(Boolean mobileLoginShow2) {
        this.mobileLoginShow2 = mobileLoginShow2;
    }

    public Boolean getMobileLoginShow4() {
        return mobileLoginShow4;
    }

    public void setMobileLoginShow4(Boolean mobileLoginShow4) {
        this.mobileLoginShow4 = mobileLoginShow4;
    }

    public Boolean getMobileLoginShow5() {
        return mobileLoginShow5;
    }

    public void setMobileLoginShow5(Boolean mobileLoginShow5) {
        this.mobileLoginShow5 = mobileLoginShow5;
    }

    public Boolean getMobileLoginShow6() {
        return mobileLoginShow6;
    }

    public void setMobileLoginShow6(Boolean mobileLoginShow6) {
        this.mobileLoginShow6 = mobileLoginShow6;
    }

    public Boolean getMobileLoginShow18() {
        return mobileLoginShow18;
    }

    public void setMobileLoginShow18(Boolean mobileLoginShow18) {
        this.mobileLoginShow18 = mobileLoginShow18;
    }

    public Boolean getMobileLoginShow19() {
        return mobileLoginShow19;
    }

    public void setMobileLoginShow19(Boolean mobileLoginShow19) {
        this.mobileLoginShow19 = mobileLoginShow19;
    }

    public Boolean getMobileLoginShow3() {
        return mobileLoginShow3;
    }

    public void setMobileLoginShow3(Boolean mobileLoginShow3) {
        this.mobileLoginShow3 = mobileLoginShow3;
    }

    public Boolean getMobileLoginShow12() {
        return mobileLoginShow12;
    }

    public void setMobileLoginShow12(Boolean mobileLoginShow12) {
        this.mobileLoginShow12 = mobileLoginShow12;
    }
}
