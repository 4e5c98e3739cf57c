/*
 * Holds audio settings: a sample rate, a format string and a channel value. Each setter returns
 * this, so calls chain, as in new
 * SeniorAudioConfig().setSample_rate(r).setFormat(f).setChannel(c). The ints read 0 and the format
 * reads null until set.
 */
package com.calvotix.vip.app.bean;

import java.io.Serializable;

public class SeniorAudioConfig implements Serializable{

    private int sample_rate;
    private String format;
    private int channel;

    public int getSample_rate() {
        return sample_rate;
    }

    public SeniorAudioConfig setSample_rate(int sample_rate) {
        this.sample_rate = sample_rate;
        return this;
    }

    public String getFormat() {
        return format;
    }

    public SeniorAudioConfig setFormat(String format) {
        this.format = format;
        return this;
    }

    public int getChannel() {
        return channel;
    }

    public SeniorAudioConfig setChannel(int channel) {
        this.channel = channel;
        return this;
    }
}
