/*
 * Turns each launch cause into one info-level log line, so every cause can be filtered by a single
 * tag.
 */
package com.ss.android.lark.optimization.utils

import com.ss.android.lark.log.Log

/**
 * Reports why the process started or exited; each source is written to the log under the tag
 * "process_start_reason".
 */
object LaunchAndExitSourceReportManager {
    /** The process was started to serve a content provider call; source names the caller and uri. */
    fun logContentProviderUse(source: String) {
        // The prefix names the kind of source ahead of the caller's text.
        Log.i("process_start_reason", "content provider: $source")
    }
}
