/*
 * Builds the lobby action event by hand. target and from_search always go in, while the meeting,
 * user and device ids are added only when known.
 */
package com.ss.android.vc.statistics.event

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Extra meeting events that are not part of a module's own event family. */
object ExtraMarker {
    const val LOBBY_ACTION = "vc_meeting_lobby_action"

    /** An admit or remove of a lobby user ([target] is the action), with where it was found. */
    @JvmStatic
    fun trackLobbyAction(videoChat: VideoChat?, target: String, userId: String?, deviceId: String?, searchEnabled: Boolean) {
        val params = JSONObject()
            .put("target", target)
            .put("from_search", searchEnabled)
        // Each missing id is skipped rather than sent as null, so an absent id leaves no key in
        // the event.
        videoChat?.id?.let { params.put("meeting_id", it) }
        userId?.let { params.put("user_id", it) }
        deviceId?.let { params.put("device_id", it) }
        Statistics.sendEvent(LOBBY_ACTION, params)
    }
}
