/*
 * Keeps the last folding state and broadcasts each update to its registered listeners in order.
 */
package com.ss.android.vc.meeting.module.base

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the meeting's views of the device's folding. A listener added after a change hears the
 * current state at once.
 */
open class FoldingService {
    private val listeners = CopyOnWriteArrayList<FoldingListener>()

    var state: FoldingState? = null
        private set

    fun addListener(listener: FoldingListener) {
        // addIfAbsent is true only for a new listener, so a repeat add gets no replay. Before the
        // first updateState the state is null, and nothing is replayed.
        if (listeners.addIfAbsent(listener)) state?.let { listener.onFoldingChanged(it) }
    }

    fun removeListener(listener: FoldingListener) {
        listeners.remove(listener)
    }

    /** A view attaches its listener: the same as [addListener]. */
    fun attachView(listener: FoldingListener) = addListener(listener)

    fun updateState(newState: FoldingState) {
        state = newState
        listeners.forEach { it.onFoldingChanged(newState) }
    }
}
