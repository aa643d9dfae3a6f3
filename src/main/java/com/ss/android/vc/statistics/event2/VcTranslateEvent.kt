/*
 * Sends one analytics event, the pick of a chat translation language, built as a JSONObject and
 * handed to Statistics.sendEvent.
 */
package com.ss.android.vc.statistics.event2

import app.fragment.presenter.MeetingSession
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Reports the meeting chat's translation clicks, with the meeting they were in. */
object VcTranslateEvent {
    private const val CLICK = "vc_meeting_chat_translate_click"

    /** A language picked as the one chat messages are translated into. */
    @JvmStatic
    fun sendTranslateLanguageClickEvent(languageKey: String?, session: MeetingSession?) {
        // A null language key is sent as "", so the language key is always present. meeting_id is
        // added only when the session has an id.
        val params = JSONObject()
            .put("click", "translate_language")
            .put("language", languageKey ?: "")
        session?.meetingId?.let { params.put("meeting_id", it) }
        Statistics.sendEvent(CLICK, params)
    }
}
