/*
 * Keeps one process-wide badge count and pushes each change to registered listeners. A listener
 * gets the current count as soon as it is added, and after that only changes.
 */
package com.ss.android.lark.todo.impl.features.badge

import java.util.concurrent.CopyOnWriteArrayList

/** Told when the count of the tasks badge changes. */
interface TodoBadgeListener {
    fun onBadgeCountChanged(count: Int)
}

/** The tasks badge count (tasks waiting for the user) and its listeners. */
object TodoBadgeManager {
    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified without
     * disturbing the loop.
     */
    private val listeners = CopyOnWriteArrayList<TodoBadgeListener>()

    /**
     * Volatile, so a read from any thread sees the latest count.
     */
    @Volatile
    var badgeCount = 0
        private set

    /** Adds [listener] and tells it the current count. */
    @JvmStatic
    fun addBadgeListener(listener: TodoBadgeListener) {
        // addIfAbsent stops a listener being added twice, and a repeated add does not call it
        // again.
        if (listeners.addIfAbsent(listener)) {
            listener.onBadgeCountChanged(badgeCount)
        }
    }

    @JvmStatic
    fun removeBadgeListener(listener: TodoBadgeListener) {
        listeners.remove(listener)
    }

    /** Sets the count (negative as 0) and tells every listener when it changed. */
    @JvmStatic
    fun updateBadgeCount(count: Int) {
        val value = count.coerceAtLeast(0)
        // An unchanged value notifies no one; -3 while the count is already 0 becomes 0 and is
        // ignored.
        if (value == badgeCount) return
        badgeCount = value
        listeners.forEach { it.onBadgeCountChanged(value) }
    }
}
