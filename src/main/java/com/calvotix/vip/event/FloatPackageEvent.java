package com.calvotix.vip.event;

/**
 * An audio file the floating window made, to be played through the app's audio worker.
 */
public class FloatPackageEvent extends BaseEvent {
    private final String path;

    public FloatPackageEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
