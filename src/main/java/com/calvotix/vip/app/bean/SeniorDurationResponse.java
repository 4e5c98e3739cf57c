/*
 * Wraps a single primitive int duration value that reads 0 until set, with plain get and set
 * accessors.
 */
package com.calvotix.vip.app.bean;

public class SeniorDurationResponse {

    private int advance_changer_duration;

    public int getAdvance_changer_duration() {
        return advance_changer_duration;
    }

    public void setAdvance_changer_duration(int advance_changer_duration) {
        this.advance_changer_duration = advance_changer_duration;
    }
}
