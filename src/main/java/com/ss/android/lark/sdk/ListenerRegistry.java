package com.ss.android.lark.sdk;

import java.util.List;

/**
 * Keeps the listeners of one push: the push is registered when the first listener comes and
 * unregistered when the last one goes.
 */
public final class ListenerRegistry {
    private ListenerRegistry() {
    }

    /** What is run when the push has to be registered or unregistered. */
    public interface Callback2 {
        void run();
    }

    /** Adds the listener once; runs the callback when it is the first. */
    public static <T> void addListener(List<T> listeners, T listener, Callback2 onFirst) {
        synchronized (listeners) {
            if (listener == null || listeners.contains(listener)) {
                return;
            }
            boolean first = listeners.isEmpty();
            listeners.add(listener);
            if (first && onFirst != null) {
                onFirst.run();
            }
        }
    }

    /** Removes the listener; runs the callback when no listener is left. */
    public static <T> void removeListener(List<T> listeners, T listener, Callback2 onLast) {
        synchronized (listeners) {
            if (!listeners.remove(listener)) {
                return;
            }
            if (listeners.isEmpty() && onLast != null) {
                onLast.run();
            }
        }
    }
}
