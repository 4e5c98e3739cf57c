package com.calvotix.vip.event;

/**
 * The login token is no longer valid; screens showing the account refresh.
 */
public class TokenEvent extends BaseEvent {
}
