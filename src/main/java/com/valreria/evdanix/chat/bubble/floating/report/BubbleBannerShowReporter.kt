/*
 * Turns a shown banner into a bubble_banner_show event carrying its scene, conversation, message,
 * source and show time.
 */
package com.valreria.evdanix.chat.bubble.floating.report

import com.valreria.platform.service.EventReporter
import org.json.JSONObject
import reach.event.BubbleBannerEvent

/** Reports that a bubble banner was shown. */
object BubbleBannerShowReporter {
    fun reportShow(banner: BubbleBannerEvent, shownTimeMs: Long) {
        val params = JSONObject()
        params.put("scene", banner.scene)
        params.put("conversation_id", banner.convId)
        params.put("message_id", banner.messageId)
        // The source is sent as its constant's name, not as an ordinal.
        params.put("source", banner.source.name)
        params.put("show_time", shownTimeMs)
        EventReporter.reportEvent("bubble_banner_show", params)
    }
}
