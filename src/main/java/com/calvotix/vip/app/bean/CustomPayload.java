/*
 * Mutable holder for a speaker name plus audio info and audio config objects, whose snake_case
 * field names act as their serialized keys. Each setter returns this, so calls can be chained.
 */
package com.calvotix.vip.app.bean;

import java.io.Serializable;

public class CustomPayload implements Serializable {

    private SeniorAudioInfo audio_info;
    private SeniorAudioConfig audio_config;
    private String speaker;

    public SeniorAudioInfo getAudio_info() {
        return audio_info;
    }

    public CustomPayload setAudio_info(SeniorAudioInfo audio_info) {
        this.audio_info = audio_info;
        return this;
    }

    public SeniorAudioConfig getAudio_config() {
        return audio_config;
    }

    public CustomPayload setAudio_config(SeniorAudioConfig audio_config) {
        this.audio_config = audio_config;
        return this;
    }

    public String getSpeaker() {
        return speaker;
    }

    public CustomPayload setSpeaker(String speaker) {
        this.speaker = speaker;
        return this;
    }


    /**
     * Only speaker is set here. audio_info and audio_config stay null until their setters run.
     */
    public CustomPayload(String speaker) {
        this.speaker = speaker;
    }
}
