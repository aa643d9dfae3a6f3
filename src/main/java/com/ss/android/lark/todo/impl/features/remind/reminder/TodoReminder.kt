/*
 * Keeps the latest tasks badge count by listening to the badge manager once it has started. Until
 * the first change arrives, the count stays at 0.
 */
package com.ss.android.lark.todo.impl.features.remind.reminder

import com.ss.android.lark.todo.impl.features.badge.TodoBadgeListener
import com.ss.android.lark.todo.impl.features.badge.TodoBadgeManager

/**
 * Reminds the user of tasks waiting for them while it runs: from [start] on, each change of the
 * tasks badge count is kept as the number of tasks to remind of ([pendingCount]).
 */
class TodoReminder {
    /**
     * Volatile, so a read on any thread sees the count the listener last wrote.
     */
    @Volatile
    var pendingCount = 0
        private set

    var isStarted = false
        private set

    private val listener = object : TodoBadgeListener {
        override fun onBadgeCountChanged(count: Int) {
            pendingCount = count
        }
    }

    fun start() {
        // A second start returns here, so the listener is registered only once.
        if (isStarted) return
        isStarted = true
        TodoBadgeManager.addBadgeListener(listener)
    }
}
