/*
 * Both reporters send the same event name, with click and location fields on top of the meeting
 * id; they differ only in whether the location is fixed.
 */
package com.ss.vc.core.common.statistics.event

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports the clicks of the in-meeting screens to the statistics, with the meeting they were in. */
object VcEventReporter {
    const val ON_THE_CALL_CLICK = "vc_meeting_onthecall_click"

    /**
     * A click on the AI vision placeholder of a video grid. [componentContext] is the user's meeting
     * component the click came from (unused here; the meeting is named by [videoChat]).
     */
    @JvmStatic
    fun reportAiVisionPlaceholderClick(componentContext: Any?, click: String, videoChat: VideoChat?) {
        // JSONObject.put returns the object itself, which lets the fields chain.
        Statistics.sendEvent(ON_THE_CALL_CLICK, params(videoChat).put("click", click).put("location", "ai_vision_placeholder"))
    }

    /** A click on [click] at [location] of the in-meeting screen. */
    @JvmStatic
    fun reportOnTheCallClickWithEnabled(componentContext: Any?, click: String?, location: String?, videoChat: VideoChat?) {
        // A null click or location is sent as an empty string.
        Statistics.sendEvent(ON_THE_CALL_CLICK, params(videoChat).put("click", click ?: "").put("location", location ?: ""))
    }

    private fun params(videoChat: VideoChat?): JSONObject = JSONObject().apply {
        // meeting_id is left out when there is no meeting or the meeting has no id.
        videoChat?.id?.let { put("meeting_id", it) }
    }
}
