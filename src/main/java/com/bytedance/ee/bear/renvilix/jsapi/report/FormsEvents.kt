/*
 * Names the forms page's start and end timing points by the strings the page sends.
 */
package com.bytedance.ee.bear.renvilix.jsapi.report

/** The forms page's timing points, as its page reports them. */
enum class FormsEvents(val value: String) {
    TTU_START("ttu_start"),
    TTU_END("ttu_end")
}
