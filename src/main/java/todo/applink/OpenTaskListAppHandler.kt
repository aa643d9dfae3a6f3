/*
 * Opens a task list's detail screen from an app link. handle reads the URL's "guid" query
 * parameter and, when it is present, starts the activity class returned by
 * TaskContainerListActivity.activityClass() with that value as "task_container_guid". canOpen
 * checks only that the context, link and URL are present. isEnabled always returns true.
 */
package todo.applink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.report7.ModuleLogger
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.impl.features.chatlist.mvvm.TaskContainerListActivity

/**
 * DESCRIPTION：跳转清单详情
 */
class OpenTaskListAppHandler : AppLinkHandler() {
    override fun handle(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskListAppHandler", "21")
        Log.i(TAG, "handle")
        // Only this case returns false. Any link that passes this check is reported as handled.
        if (context == null || link == null || TextUtils.isEmpty(link.url)) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskListAppHandler", "23")
            Log.e(TAG, "handle invalid parameter")
            return false

        }
        val uri = Uri.parse(link.url)
        val taskListGuid = uri.getQueryParameter("guid") ?: ""
        // An empty or absent guid starts nothing, yet the method still returns true below, so the
        // link is consumed silently.
        if (!TextUtils.isEmpty(taskListGuid)) {
            val intent = Intent(context, TaskContainerListActivity.activityClass()).putExtra("task_container_guid", taskListGuid)
            // A context that is not an Activity has no task to launch into, so Android needs the
            // new-task flag here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
        return true
    }

    override fun canOpen(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskListAppHandler", "41")
        Log.i(TAG, "canOpen")
        // These checks are the same as the first check in handle, so any link that canOpen accepts
        // makes handle return true.
        if (context == null || link == null || TextUtils.isEmpty(link.url)) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskListAppHandler", "43")
            Log.e(TAG, "canOpen invalid parameter")
            return false
        } else {
            return true
        }
    }

    override fun isEnabled(): Boolean {
        return true
    }

    companion object {
        private val TAG = "OpenTaskListAppHandler"
    }
}
