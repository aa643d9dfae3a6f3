/*
 * Each event is sent inside a try block. Any exception from the dependency lookup, the JSON
 * building or the send is logged and swallowed, so tracking never breaks the caller.
 */
package todo.hitpoint

import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import org.json.JSONObject

/** The task detail's analytics events, sent through the todo's statistics dependency. */
object TodoTracker {
    /** The reminder picker was closed without choosing. */
    @JvmStatic
    fun trackReminderCancel() {
        try {
            TodoDependencyHolder.getInstance().statisticsDependency()
                .sendEvent("todo_task_reminder_click", JSONObject().put("click", "cancel"))
        } catch (ex: Exception) {
            Log.e("TodoTracker", ex)
        }
    }
}
