/*
 * Keeps one process-wide count of open operations, raised by each Pending and lowered by each
 * Handled, never going below zero, and logs every change. The four public entry points all do the
 * same as log.
 */
package com.ss.android.vc.framework.ui.immersed

import android.util.Log

/**
 * Counts the meeting UI's operations under way (a panel or dialog shown and not yet dismissed):
 * each Pending adds one, each Handled takes one away, so immersive mode waits while any is open.
 */
object MeetingOperationEvent {
    private const val TAG = "MeetingOperationEvent"

    @Volatile
    var pendingCount: Int = 0
        private set

    val hasPendingOperation: Boolean get() = pendingCount > 0

    @Synchronized
    fun log(operation: MeetingOperation, description: String?) {
        pendingCount = when (operation) {
            MeetingOperation.Pending -> pendingCount + 1
            // An extra Handled at zero stays at zero rather than going to -1. This way a later
            // Pending still counts as an open operation.
            MeetingOperation.Handled -> maxOf(0, pendingCount - 1)
        }
        Log.i(TAG, "$operation $description, pending=$pendingCount")
    }

    fun record(operation: MeetingOperation, description: String?) = log(operation, description)

    fun report(operation: MeetingOperation, description: String?) = log(operation, description)

    fun onOperation(operation: MeetingOperation, description: String?) = log(operation, description)

    fun markOperation(operation: MeetingOperation, description: String?) = log(operation, description)
}
