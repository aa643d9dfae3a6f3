/*
 * Sends whiteboard analytics: clicks through the static sendBoardClickWithSourceEvent, and traces
 * through the shared instance's sendWbTraceEvent. Both start from params(), which adds meeting_id
 * from the VideoChat's id when there is one, and both then pass the object to
 * Statistics.sendEvent.
 */
package com.ss.android.vc.statistics.event2

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports the whiteboard's clicks and the traces its SDK gives, with the meeting they were in. */
class WhiteBoardEvent private constructor() {
    /** Hands a trace of the whiteboard SDK on to the statistics. */
    fun sendWbTraceEvent(event: Any?, videoChat: VideoChat?) {
        // The trace goes out as its toString text; a null event is sent as "".
        Statistics.sendEvent(TRACE, params(videoChat).put("trace", event?.toString() ?: ""))
    }

    companion object {
        private const val CLICK = "vc_meeting_whiteboard_click"
        private const val TRACE = "vc_whiteboard_trace"

        @JvmStatic
        val instance: WhiteBoardEvent = WhiteBoardEvent()

        /** A click on [click] of board [whiteboardId], from [source], on page [pageIndex]. */
        @JvmStatic
        fun sendBoardClickWithSourceEvent(
            click: String,
            source: String?,
            whiteboardId: Long,
            videoChat: VideoChat?,
            pageIndex: Int,
            target: String?,
        ) {
            // A null source or target becomes "", so every click carries the same keys. The board
            // id and the page index go in as numbers, not text.
            Statistics.sendEvent(
                CLICK,
                params(videoChat)
                    .put("click", click)
                    .put("source", source ?: "")
                    .put("whiteboard_id", whiteboardId)
                    .put("page_index", pageIndex)
                    .put("target", target ?: ""),
            )
        }

        private fun params(videoChat: VideoChat?): JSONObject = JSONObject().apply {
            videoChat?.id?.let { put("meeting_id", it) }
        }
    }
}
