package com.ss.android.lark.statistics.message

import android.util.Log

/** The messages' tracking events, written to the log. */
object MessageHitPoint {

    /** A click on the link of a system message about a chat made from a source. */
    @JvmStatic
    fun w() {
        Log.i("MessageHitPoint", "p2p_source_link_click")
    }
}
