package com.calvotix.vip.event;

/**
 * The account was logged out; screens showing the profile refresh.
 */
public class ProfileEvent extends BaseEvent {
}
