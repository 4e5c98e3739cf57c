package com.calvotix.vip.app.utils;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Message bus between screens, one channel per key. A channel delivers only values posted after
 * an observer subscribed, so a new screen does not replay an old message.
 */
public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, UnPeekLiveData<Object>> bus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> UnPeekLiveData<T> with(String key, Class<T> type) {
        UnPeekLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new UnPeekLiveData<>();
            bus.put(key, channel);
        }
        return (UnPeekLiveData<T>) channel;
    }

    public UnPeekLiveData<Object> with(String key) {
        return with(key, Object.class);
    }
}
