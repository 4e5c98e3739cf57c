package com.calvotix.vip.event;

import org.greenrobot.eventbus.EventBus;

/**
 * An app event. post() hands it to the default EventBus, which calls every registered
 * subscriber method that takes this event's class.
 */
public abstract class BaseEvent {

    public void post() {
        EventBus.getDefault().post(this);
    }
}
