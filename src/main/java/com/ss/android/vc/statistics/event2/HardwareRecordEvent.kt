/*
 * Both events share one params builder, so the view and click events carry the same page, record
 * and device fields. The click event adds click=tab on top.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports what is seen and clicked of a meeting recorded by a recording device: the page and tab, with the recording and device ids. */
object HardwareRecordEvent {
    private const val VIEW = "vc_hardware_record_view"
    private const val CLICK = "vc_hardware_record_click"

    @JvmStatic
    fun sendTabClickEvent(page: String, recordId: String, deviceId: String, videoChat: VideoChat?) {
        Statistics.sendEvent(CLICK, params(page, recordId, deviceId, videoChat).put("click", "tab"))
    }

    @JvmStatic
    fun sendHardwareRecordPageViewEvent(page: String, recordId: String, deviceId: String, videoChat: VideoChat?) {
        Statistics.sendEvent(VIEW, params(page, recordId, deviceId, videoChat))
    }

    /**
     * Builds a fresh object on every call, so the click field added for one event cannot leak into
     * another. meeting_id is omitted when there is no video chat id.
     */
    private fun params(page: String, recordId: String, deviceId: String, videoChat: VideoChat?): JSONObject =
        JSONObject().apply {
            videoChat?.id?.let { put("meeting_id", it) }
            put("page", page)
            put("record_id", recordId)
            put("device_id", deviceId)
        }
}
