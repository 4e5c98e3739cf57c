/*
 * Holds the same three audio fields as SeniorAudioConfig, but as a separate Serializable type that
 * nothing here converts to or from. The setters return this so they chain, and the ints read 0 and
 * the format null until set.
 */
package com.calvotix.vip.app.bean;

import java.io.Serializable;

public class SeniorAudioInfo implements Serializable{

    private int sample_rate;
    private String format;
    private int channel;

    public int getSample_rate() {
        return sample_rate;
    }

    public SeniorAudioInfo setSample_rate(int sample_rate) {
        this.sample_rate = sample_rate;
        return this;
    }

    public String getFormat() {
        return format;
    }

    public SeniorAudioInfo setFormat(String format) {
        this.format = format;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public SeniorAudioInfo setChannel(int channel) {
        this.channel = channel;
        return this;
    }
}
