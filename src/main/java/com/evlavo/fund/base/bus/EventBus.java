package com.evlavo.fund.base.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's message bus: one LiveData channel per key. {@code observe} delivers the last value
 * posted on the channel too (sticky), {@code observeEvent} only values posted after it is called.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<String, Channel<Object>> channels = new HashMap<>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public <T> Channel<T> getChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    public static class Channel<T> extends MutableLiveData<T> {

        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Observes only the values set after this call. */
        public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int since = version;
            super.observe(owner, new Observer<T>() {
                private int seen = since;

                @Override
                public void onChanged(T value) {
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }

    public static EventBus instance() {
        return INSTANCE;
    }

    public <T> Channel<T> channel(String key, Class<T> type) {
        return with(key, type);
    }

    public Channel<Object> withKey(String key) {
        return with(key);
    }

    public <T> Channel<T> event(String key, Class<T> type) {
        return with(key, type);
    }

    public static EventBus getDefault() {
        return get();
    }

    public Channel<Object> getRawChannel(String key) {
        return with(key);
    }

    public static EventBus getBus() {
        return get();
    }

    public Channel<Object> getChannel(String key) {
        return with(key);
    }
}
