/*
 * Turns a handler thread into one JSON object: "thread_id" is the Java thread id, "tid" is the
 * HandlerThread's threadId, and "state" is the enum name, such as RUNNABLE.
 */
package threadinfo

import android.os.HandlerThread
import org.json.JSONObject

/** What a report tells of a handler thread: its name, ids, state and priority. */
object HandlerThreadInfo {
    @JvmStatic
    fun collect(thread: HandlerThread): JSONObject = JSONObject()
        .put("name", thread.name)
        .put("thread_id", thread.id)
        .put("tid", thread.threadId)
        .put("state", thread.state.name)
        .put("priority", thread.priority)
}
