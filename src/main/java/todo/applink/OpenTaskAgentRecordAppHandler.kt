/*
 * Handles an app link that opens a task agent record. handle checks the context and link URL,
 * takes the record id from the URL's "guid" query parameter, and starts TaskFlutterWebActivity
 * with extras that ask for the record detail view. canOpen repeats only the null and empty-URL
 * checks, and isEnabled always returns true.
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
import com.ss.android.lark.todo.impl.flutterweb.TaskFlutterWebActivity

class OpenTaskAgentRecordAppHandler : AppLinkHandler() {
    override fun handle(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskAgentRecordAppHandler", "16")
        Log.i(TAG, "handle")
        // A missing context or link, or an empty URL, returns false so the caller treats the link
        // as not handled.
        if (context == null || link == null || TextUtils.isEmpty(link.url)) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskAgentRecordAppHandler", "18")
            Log.e(TAG, "handle invalid parameter")
            return false
        }
        val uri = Uri.parse(link.url)
        // A missing parameter becomes an empty string, so "?guid=" and a URL with no "guid" both
        // take the empty-id branch.
        val recordId = uri.getQueryParameter("guid") ?: ""
        if (recordId.isEmpty()) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskAgentRecordAppHandler", "23")
            Log.e(TAG, "handle empty record id")
            // Returns true even though nothing opens, so an empty id counts as handled, unlike the
            // invalid-parameter case above.
            return true
        }

        val intent = Intent(context, TaskFlutterWebActivity::class.java)
        intent.putExtra("todo_biz_task_agent_record_detail", true)
        intent.putExtra("recordId", recordId)
        intent.putExtra("location", "note")
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as the application context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }

    override fun canOpen(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTaskAgentRecordAppHandler", "39")
        Log.i(TAG, "canOpen")
        // The URL is not parsed here, so a link without "guid" still reports true.
        return context != null && link != null && !TextUtils.isEmpty(link.url)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    companion object {
        private const val TAG = "OpenTaskAgentRecordAppHandler"
    }
}
