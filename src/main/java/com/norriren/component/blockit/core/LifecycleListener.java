package com.norriren.component.blockit.core;

import androidx.lifecycle.Lifecycle;

/** Told the page's lifecycle events, which pause and resume the block. */
public interface LifecycleListener {
    void onStateChanged(Lifecycle.Event event);
}
