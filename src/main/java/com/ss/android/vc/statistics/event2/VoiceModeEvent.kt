/*
 * Sends the voice mode toast's view and click events. Both build their parameters through
 * params(), so they carry the same meeting_id and reason keys and differ only in the event name
 * and the click key.
 */
package com.ss.android.vc.statistics.event2

import app.fragment.presenter.MeetingSession
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** Reports the voice mode toasts: shown, and switched on from them, with the reason they gave. */
object VoiceModeEvent {
    private const val VIEW = "vc_meeting_audio_mode_toast_view"
    private const val CLICK = "vc_meeting_audio_mode_toast_click"

    @JvmStatic
    fun showToastEvent(session: MeetingSession?, reason: String) {
        Statistics.sendEvent(VIEW, params(session, reason))
    }

    @JvmStatic
    fun switchVoiceEvent(session: MeetingSession?, reason: String) {
        Statistics.sendEvent(CLICK, params(session, reason).put("click", "switch"))
    }

    /**
     * Makes a fresh object per call. meeting_id is left out when there is no session or it has no
     * id.
     */
    private fun params(session: MeetingSession?, reason: String): JSONObject = JSONObject().apply {
        session?.meetingId?.let { put("meeting_id", it) }
        put("reason", reason)
    }
}
