package com.ss.vc.core.inmeeting.module.webinar

import app.meeting.service.MeetingUserContext
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject
import tracker.EventReporter

/** The webinar's statistics events, sent with the meeting's id. */
object WebinarStatistics {
    const val POPUP_CLICK = "vc_meeting_popup_click"

    /** A click ([click]) on a webinar pop-up; [target] names what it leads to ("" for none). */
    @JvmStatic
    fun reportPopupClick(user: MeetingUserContext?, click: String, target: String, videoChat: VideoChat?) {
        // is_webinar is true for every event this sends, and target is sent as given, empty
        // included.
        val params = JSONObject()
            .put("click", click)
            .put("target", target)
            .put("is_webinar", true)
        EventReporter.sendEvent(POPUP_CLICK, params, videoChat)
    }
}
