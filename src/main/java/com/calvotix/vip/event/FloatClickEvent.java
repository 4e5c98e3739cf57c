package com.calvotix.vip.event;

/**
 * The reduced floating window was tapped: the window shows its home view again.
 */
public class FloatClickEvent extends BaseEvent {
}
