/*
 * Holds a membership flag that is false until set, and an end value kept as an unparsed String,
 * both with plain get and set accessors.
 */
package com.calvotix.vip.app.bean;

public class OaIdIsMemberInfo {


    private boolean is_member;
    private String end_at;

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }
}
