package com.calvotix.vip.event;

/**
 * Playback of the floating window's audio must stop.
 */
public class FloatPackageStopEvent extends BaseEvent {
}
