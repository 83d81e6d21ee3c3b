package com.privirel.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件总线: one LiveData channel per key (the EventKeys constants). Values posted from any thread
 * reach the observers on the main thread while their owner is active. An observer gets only what
 * is posted after it registers, not the channel's earlier value.
 */
public class LiveDataBus {

    private static final LiveDataBus instance = new LiveDataBus();
    /**
     * Guarded by the lock of with(). Channels are never removed, so one remains for each key ever
     * used.
     */
    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return instance;
    }

    public static LiveDataBus getInstance() {
        return instance;
    }

    public static LiveDataBus getDefault() {
        return instance;
    }

    public synchronized MutableLiveData<Object> with(String key) {
        // The same key always yields the same instance, so posters and observers meet on it.
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The cast is unchecked. A mismatched type only fails as a ClassCastException in the
        // observer.
        return (MutableLiveData<T>) with(key);
    }

    public <T> MutableLiveData<T> withType(String key, Class<T> type) {
        return with(key, type);
    }

    public MutableLiveData<Object> get(String key) {
        return with(key);
    }

    public MutableLiveData<Object> getChannel(String key) {
        return with(key);
    }

    public <T> MutableLiveData<T> getObservableChannel(String key, Class<T> type) {
        return with(key, type);
    }

    /**
     * Counts the values set, so an observer can skip the one the channel held when it came.
     */
    private static class BusLiveData<T> extends MutableLiveData<T> {
        /**
         * Only read and written on the main thread, because postValue reaches setValue there.
         */
        private int version = 0;

        @Override
        public void setValue(T value) {
            // Incremented before super.setValue, which notifies observers synchronously. Each
            // observer compares against the new count.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // LiveData hands a new observer the current value. Since version equals start at that
            // moment, that value is skipped.
            final int start = version;
            super.observe(owner, new Observer<T>() {
                private int seen = start;

                @Override
                public void onChanged(T value) {
                    // The same check skips the value LiveData redelivers when the owner becomes
                    // active again. A value set while the owner was inactive has a higher version
                    // and is delivered once.
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
