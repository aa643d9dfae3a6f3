/*
 * A fun interface, so a Kotlin lambda that takes the code can stand in for it.
 */
package com.ss.android.vc.meeting.module.offlineringing.callkit.call.base

/** The result code of a report to the system's call UI: 0 for success. */
fun interface ResultCallback {
    fun onResult(code: Int)
}
