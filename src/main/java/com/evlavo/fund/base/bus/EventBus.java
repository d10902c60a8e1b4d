package com.evlavo.fund.base.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's message bus: one LiveData channel per key. {@code observe} delivers the last value
 * posted on the channel too (sticky), even one an earlier page posted: the headline search's result
 * tabs, made once its first keyword shows them, search that keyword. {@code observeEvent} delivers
 * only values posted after it is called, as a tap that redraws the pages open wants (the drawdown
 * legends).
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
        /** The registrations each observer was given, one a call of observe or observeEvent. */
        private final Map<Observer<? super T>, List<Observer<T>>> registrations = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Registers the observer anew on each call, so one observer may follow the channel under several owners. */
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            Observer<T> registration = observer::onChanged;
            registrations.computeIfAbsent(observer, o -> new ArrayList<>()).add(registration);
            super.observe(owner, registration);
        }

        /** Removes an observer's registrations, or one registration (its owner ended). */
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            List<Observer<T>> given = registrations.remove(observer);
            if (given == null) {
                registrations.values().forEach(list -> list.remove(observer));
                registrations.values().removeIf(List::isEmpty);
                super.removeObserver(observer);
                return;
            }
            for (Observer<T> registration : given) {
                super.removeObserver(registration);
            }
        }

        /** Observes only the values set after this call. */
        public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int since = version;
            Observer<T> registration = new Observer<T>() {
                private int seen = since;

                @Override
                public void onChanged(T value) {
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(value);
                    }
                }
            };
            registrations.computeIfAbsent(observer, o -> new ArrayList<>()).add(registration);
            super.observe(owner, registration);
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
