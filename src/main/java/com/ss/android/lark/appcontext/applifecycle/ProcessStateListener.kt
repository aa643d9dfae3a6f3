/*
 * Listeners get both the old and the new state, each one a single boolean flag.
 */
package com.ss.android.lark.appcontext.applifecycle

/** Told when the process moves between the foreground and the background. */
interface ProcessStateListener {

    /** Whether the process has an activity in front. */
    data class ProcessState(val isProcFront: Boolean)

    fun onProcessStateChanged(oldState: ProcessState, newState: ProcessState)
}
