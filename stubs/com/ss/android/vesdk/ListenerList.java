// Stand-in for the video editing SDK (com.ss.android.vesdk), an engine not rebuilt here: its listener list.
package com.ss.android.vesdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners in the order added, each once; safe to change while it is walked. */
public class ListenerList<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public boolean add(T listener) {
        return listeners.addIfAbsent(listener);
    }

    public boolean remove(T listener) {
        return listeners.remove(listener);
    }

    public List<T> getAll() {
        return listeners;
    }
}
