/*
 * One boolean query; the interface keeps no state of its own.
 */
package com.ss.android.lark.appcontext.applifecycle

/** Says whether the app may look up its running processes (the process list) at this time. */
interface RunningProcessChecker {
    fun canUseRunningProcess(): Boolean
}
