/*
 * Groups the fixed strings the table statistics report with: a trace's outcome and the way a table
 * was opened. Each enum constant carries the lowercase text the reports send.
 */
package com.bytedance.ee.bear.renvilix.statistic

/** The names the table statistics share. */
object RenvilixStatisticConstant {
    /** How a traced flow ended; [value] is how reports name it. */
    enum class Result(val value: String) {
        SUCCESS("success"),
        FAIL("fail"),
        CANCEL("cancel")
    }

    object OpenFile {
        /** How a table was opened: as the main document, from a shared record, or by quick add; [value] is how reports name it. */
        enum class OpenType(val value: String) {
            Main("main"),
            ShareRecord("share_record"),
            FastAdd("fast_add")
        }
    }
}
