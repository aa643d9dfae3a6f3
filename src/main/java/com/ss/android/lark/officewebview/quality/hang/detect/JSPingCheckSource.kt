/*
 * Each reason carries the fixed string that the logs record in its place.
 */
package com.ss.android.lark.officewebview.quality.hang.detect

/** Why a ping was sent, as logged. */
enum class JSPingCheckSource(val value: String) {
    AFTER_READY("after_ready"),
    NOT_READY_DELAY("not_ready_delay"),
    UNRESPONSIVE("unresponsive"),
    DOUBLE_CHECK("double_check"),
}
