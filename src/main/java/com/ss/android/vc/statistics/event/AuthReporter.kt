/*
 * Sends one click event name for both taps, told apart by the click field: minutes_share for
 * minutes and minutes_open for documents. Each event also carries the source page and object id.
 */
package com.ss.android.vc.statistics.event

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Reports the taps on a meeting's minutes and documents from the meeting tab. */
object AuthReporter {
    private const val CLICK = "vc_tab_minutes_click"

    @JvmStatic
    fun reportMinutesClick(sourcePage: String, objectId: String) = report("minutes_share", sourcePage, objectId)

    @JvmStatic
    fun reportDocsClick(sourcePage: String, objectId: String) = report("minutes_open", sourcePage, objectId)

    private fun report(click: String, sourcePage: String, objectId: String) {
        // put returns the same JSONObject, so the calls can be chained. All three values are
        // non-null Kotlin Strings, so every key is present.
        Statistics.sendEvent(CLICK, JSONObject().put("click", click).put("source_page", sourcePage).put("object_id", objectId))
    }
}
