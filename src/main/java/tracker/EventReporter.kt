package tracker

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Sends a meeting screen's event to the statistics, with the id of the meeting it happened in. */
object EventReporter {
    @JvmStatic
    fun sendEvent(event: String, params: JSONObject, videoChat: VideoChat?) {
        videoChat?.id?.let { params.put("meeting_id", it) }
        Statistics.sendEvent(event, params)
    }
}
