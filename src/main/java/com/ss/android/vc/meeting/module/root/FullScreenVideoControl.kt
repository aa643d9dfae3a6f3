/*
 * Reports whether the full-screen video is active now.
 */
package com.ss.android.vc.meeting.module.root

/** The meeting's full-screen video (one participant filling the screen). */
interface FullScreenVideoControl {
    fun isActive(): Boolean
}
