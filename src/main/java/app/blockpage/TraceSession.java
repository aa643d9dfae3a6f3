/*
 * Declares the calls a page makes on one traced component, from starting and ending it through
 * relaying its events to releasing it, and exposes the OPTrace it records into.
 */
package app.blockpage;

import androidx.lifecycle.Lifecycle;

import com.ss.android.lark.evbevex.trace.OPTrace;

import model.MenuItem;

/**
 * One component shown on a page, traced from begin to end: the page starts it with {@link #end()}
 * (its mount), relays lifecycle, size and menu events to it, and releases or aborts it.
 */
public interface TraceSession {
    void release();

    void onLifecycleEvent(Lifecycle.Event event);

    OPTrace getTrace();

    void begin();

    void end();

    void abort();

    void notifyReady();

    /**
     * The parent's height comes before its width here, the reverse of the component's own width
     * and height, so callers must pass them in that order.
     */
    void recordMetrics(String name, int width, int height, int parentHeight, int parentWidth);

    void recordEvent(String name, MenuItem info);
}
