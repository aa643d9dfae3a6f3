/*
 * A single-instance logger that forwards i and t lines to Logger under the tag WhiteBoard with the
 * prefix [wb].
 */
package com.ss.android.vc.meeting.module.multi.whiteboard

import com.ss.vc.base.platform.impl.Logger

/** The whiteboard engine's log sink: its lines go to the meeting log under one tag. */
class WhiteBoardLogger private constructor() {
    fun i(message: String) = Logger.i(TAG, "[wb]", message)
    fun t(message: String) = Logger.t(TAG, "[wb]", message)

    companion object {
        private const val TAG = "WhiteBoard"
        // @JvmStatic lets Java code call WhiteBoardLogger.getInstance().
        @JvmStatic
        val instance = WhiteBoardLogger()
    }
}
