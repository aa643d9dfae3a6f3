/*
 * Sends the share confirmation's cancel click, with the meeting id when the video chat and its id
 * are both present.
 */
package com.ss.android.vc.statistics.event

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports the share-meeting confirmation's clicks. */
object ShareMeetingEvent {
    private const val CLICK = "vc_meeting_share_confirm_click"

    @JvmStatic
    fun sendCancel(videoChat: VideoChat?) {
        Statistics.sendEvent(CLICK, JSONObject().apply {
            videoChat?.id?.let { put("meeting_id", it) }
            put("click", "cancel")
        })
    }
}
