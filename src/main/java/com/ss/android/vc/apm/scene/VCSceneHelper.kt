/*
 * Turns meeting facts and abnormal-thread stacks into JSON and sends them as statistics events.
 * getSceneStateJson writes an empty string for a null id or type, so both keys are always present.
 * Each report method copies params into a new JSONObject and then adds its stack fields, which
 * replace any param that has the same key.
 */
package com.ss.android.vc.apm.scene

import android.util.Log
import app.meeting.service.MeetingInfo
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/** The meeting's performance scenes: what a report says of the meeting, and the abnormal-thread reports. */
object VCSceneHelper {
    /** The meeting the report was made in: its id and type. */
    @JvmStatic
    fun getSceneStateJson(meeting: MeetingInfo): JSONObject = JSONObject()
        .put("meeting_id", meeting.meetingId.orEmpty())
        .put("meeting_type", meeting.type?.name ?: "")

    /** A Java stack of an abnormal thread, with the report's [params]. */
    @JvmStatic
    fun reportAbnormalThrowable(event: String, params: Map<String, String>, throwable: Throwable) {
        // Log.getStackTraceString gives the throwable's trace as one string under the "stack" key.
        Statistics.sendEvent(event, JSONObject(params).put("stack", Log.getStackTraceString(throwable)))
    }

    /** The native stack of the abnormal thread [threadName]. */
    @JvmStatic
    fun reportAbnormalNativeStack(event: String, params: Map<String, String>, threadName: String, stack: String) {
        Statistics.sendEvent(event, JSONObject(params).put("thread_name", threadName).put("native_stack", stack))
    }
}
