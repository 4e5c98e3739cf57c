package com.calvotix.vip.event;

/**
 * A payment went through; screens showing the membership refresh.
 */
public class PaySuccessEvent extends BaseEvent {
}
