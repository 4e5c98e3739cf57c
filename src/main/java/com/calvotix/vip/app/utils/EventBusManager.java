/*
 * Wraps the default EventBus so register and unregister can be called on any object, repeatedly.
 * register first checks isRegistered, then scans the class and its app superclasses for a
 * @Subscribe method; unregister acts only on a registered object.
 */
package com.calvotix.vip.app.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Registers screens and views with the default EventBus. Every activity and fragment calls
 * register, so only objects that declare a @Subscribe method are registered: EventBus refuses
 * the others.
 */
public class EventBusManager {
    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // The isRegistered check makes a second register call a no-op instead of an EventBus
        // error.
        if (!bus.isRegistered(subscriber) && hasSubscribeMethod(subscriber.getClass())) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            // The scan stops at the first platform class, so framework ancestors are never
            // searched.
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            // getDeclaredMethods sees only this level's methods, which is why the loop climbs
            // superclasses.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
