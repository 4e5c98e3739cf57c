package com.calvotix.vip.app.bean;

/**
 * Where a saved voice came from, sent as "source_type" when it is saved. The ids match the
 * source_type the server counts change uses under: 1 for a changed recording or file, 3 for a
 * voice made from text.
 */
public enum VoiceType {
    VOICE_SOUND("1"),
    TEXT_VOICE("3");

    private final String id;

    VoiceType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
