/*
 * Each reason carries the fixed string that the logs record.
 */
package com.ss.android.lark.officewebview.quality.hang.detect

/** Why the ping count was reset, as logged. */
enum class ResetPingSource(val value: String) {
    Normal("normal"),
    Error("error"),
    HangDetected("hang_detected"),
}
