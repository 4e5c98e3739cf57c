package com.calvotix.vip.event;

/**
 * The user has logged in and the account data is stored.
 */
public class LoginEvent extends BaseEvent {
}
