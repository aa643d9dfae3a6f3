/*
 * Sends a meeting's analytics events through Statistics.sendEvent. Each reporter method starts
 * from params(), a new JSONObject holding the meeting id, and then chains JSONObject.put, which
 * returns the same object, to add its own keys. The inner classes reach the outer meeting through
 * params(), so each reporter belongs to one repo.
 */
package com.ss.android.vc.statistics.event2

import app.meeting.service.MeetingInfo
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import summary.MeetingAISummaryEntity

/**
 * The meeting's event reporters, one a family of events, each sending its events with the id of
 * the meeting they happened in. A meeting module reaches it as its view dependency's eventRepo
 * ([com.ss.android.vc.meeting.module.mvp.MeetingViewDependency.getEventRepo]).
 */
class MeetingEventRepo(private val meeting: MeetingInfo?) {

    /** Clicks during the call. */
    val onTheCallEvent = OnTheCallEvent()

    /** The same reporter, as the lobby's views ask for it. */
    fun onTheCallEvent(): OnTheCallEvent = onTheCallEvent

    /** What is seen and clicked of the AI summary on the status bar. */
    val aiSummaryEvent = AiSummaryEvent()

    /**
     * A new object per call keeps one event's keys out of the next. A null meeting or a null
     * meeting id sends the event without meeting_id.
     */
    private fun params(): JSONObject = JSONObject().apply {
        meeting?.meetingId?.let { put("meeting_id", it) }
    }

    inner class OnTheCallEvent {
        fun trackClick(click: String) {
            Statistics.sendEvent(ON_THE_CALL_CLICK, params().put("click", click))
        }

        /** A click in the lobby's lists: [params] name the list it was in and its counts. */
        fun trackLobbyClick(click: String, target: String, params: Map<String, String>) {
            val json = params().put("click", click).put("target", target)
            // The map goes in last, so a key named click or target in it replaces the value set
            // above.
            params.forEach { (key, value) -> json.put(key, value) }
            Statistics.sendEvent(ON_THE_CALL_CLICK, json)
        }
    }

    inner class AiSummaryEvent {
        fun reportStatusBarView(isListening: Boolean, isAiOn: Boolean, isPending: Boolean, summary: MeetingAISummaryEntity?) {
            // Only the view event carries is_pending; the click event carries click instead.
            Statistics.sendEvent(STATUS_BAR_VIEW, statusParams(isListening, isAiOn, summary).put("is_pending", isPending))
        }

        fun reportStatusBarClick(isListening: Boolean, isAiOn: Boolean, summary: MeetingAISummaryEntity?, click: String) {
            Statistics.sendEvent(STATUS_BAR_CLICK, statusParams(isListening, isAiOn, summary).put("click", click))
        }

        /**
         * has_summary is true only for a summary text with at least one character: a null entity,
         * a null text or "" all give false.
         */
        private fun statusParams(isListening: Boolean, isAiOn: Boolean, summary: MeetingAISummaryEntity?): JSONObject =
            params().put("status_type", "my_ai")
                .put("is_listening", isListening)
                .put("is_ai_on", isAiOn)
                .put("has_summary", summary?.summary.isNullOrEmpty().not())
    }

    companion object {
        /**
         * MeetingOnTheCallEvent2 sends its events under this same event name.
         */
        private const val ON_THE_CALL_CLICK = "vc_meeting_onthecall_click"
        private const val STATUS_BAR_VIEW = "vc_mobile_status_bar_view"
        private const val STATUS_BAR_CLICK = "vc_mobile_status_bar_click"

        /** The meeting's own repo when one is registered with it, else one sending for [meeting]. */
        @JvmStatic
        fun of(meeting: MeetingInfo?): MeetingEventRepo =
            meeting?.getService(MeetingEventRepo::class.java) ?: MeetingEventRepo(meeting)
    }
}
