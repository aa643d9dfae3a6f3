/*
 * Sends one click event when a participant's profile is opened during a call, tagged with the
 * meeting id when it is known.
 */
package com.ss.android.vc.statistics.event

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports the clicks on a call's participants. */
object CallEventTracker {
    private const val CLICK = "vc_meeting_onthecall_click"

    /** A participant's profile was opened from the call: [userId] on [deviceId]. */
    @JvmStatic
    fun trackProfileClick(videoChat: VideoChat?, userId: String?, deviceId: String?) {
        Statistics.sendEvent(CLICK, JSONObject().apply {
            // meeting_id is left out when there is no video chat or no id. A null userId or
            // deviceId is put as null, which makes org.json drop that key.
            videoChat?.id?.let { put("meeting_id", it) }
            put("click", "profile")
            put("user_id", userId)
            put("device_id", deviceId)
        })
    }
}
