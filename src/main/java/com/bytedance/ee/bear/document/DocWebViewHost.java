/*
 * Keeps a duplicate-free listener list and fans page events out to it.
 */
package com.bytedance.ee.bear.document;

import com.bytedance.ee.bear.contract.DocEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The web page of an open document: it tells its registered listeners what the page does. */
public class DocWebViewHost {
    /**
     * The list is copy-on-write, so listeners may be added or removed from other threads or during
     * a dispatch.
     */
    private final List<DocEventListener> listeners = new CopyOnWriteArrayList<>();

    public void addDocEventListener(DocEventListener listener) {
        // Null listeners and listeners already registered are ignored.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeDocEventListener(DocEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands one page event to every listener registered now. */
    public void dispatch(Consumer<DocEventListener> event) {
        // Iterates a snapshot, so a listener added or removed during a dispatch takes effect from
        // the next event.
        for (DocEventListener listener : new ArrayList<>(listeners)) event.accept(listener);
    }
}
