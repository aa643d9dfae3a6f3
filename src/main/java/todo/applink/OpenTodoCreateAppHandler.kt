package todo.applink

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.report7.ModuleLogger
import app.routing.AppLinkHandler
import com.ss.android.lark.applink.AppLink
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.dependency.TodoDependencyHolder
import com.ss.android.lark.todo.impl.features.center.v3.entity.TodoSceneType
import com.ss.android.lark.todo.impl.features.detail.DetailRouter
import com.ss.android.lark.todo.impl.features.detail.viewmodel.data.SimpleSubTodoData
import com.ss.android.lark.widget.richtext.RichTextFactory

class OpenTodoCreateAppHandler : AppLinkHandler() {
    /**
     * trackEventName 用来传入埋点参数
     */
    override fun handle(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTodoCreateAppHandler", "19")
        Log.i(TAG, "handle")
        if (context == null || link == null || TextUtils.isEmpty(link.url)) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTodoCreateAppHandler", "21")
            Log.e(TAG, "handle invalid parameter")
            return false

        }
        val uri = Uri.parse(link.url)
        var summary = ""
        try {
            // getQueryParameter already decodes the value, and Uri.decode runs a second pass. For
            // example, "%2520" becomes "%20" and then a space.
            summary = Uri.decode(uri.getQueryParameter("summary")) ?: ""
        } catch (e: Exception) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTodoCreateAppHandler", "28")
            Log.e(TAG, "todo create applink decode summary error")
        }
        val dueTime = uri.getQueryParameter("dueTime") ?: ""
        val trackEventName = uri.getQueryParameter("trackEventName") ?: ""
        if (context is Activity) {
            val todoSimpleData = SimpleSubTodoData.Builder()
            if (summary.isNotEmpty()) {
                todoSimpleData.summary(RichTextFactory.fromPlainText(summary))
            }
            if (dueTime.isNotEmpty()) {
                // Only positive numbers are used. "abc" gives null and "0" fails the check, so
                // both leave the due time unset, while "1000" sets 1000.
                dueTime.toLongOrNull()?.let {
                    if (it > 0) {
                        todoSimpleData.dueTimeMillis(it)
                    }
                }
            }
            // No fragment is passed because the screen is opened straight from the Activity
            // context.
            DetailRouter.openDetail(
                fragment = null,
                context = context,
                simpleSubTodoData = todoSimpleData.build(),
                trackEventName = trackEventName,
                sceneType = TodoSceneType.APPLINK
            )
        } else {
            // The summary, due time and trackEventName parsed above are all dropped on this path.
            TodoDependencyHolder.getDependency().mainModuleDependency().start(context)
        }
        // Both branches report the link as handled.
        return true
    }

    override fun canOpen(context: Context?, link: AppLink?): Boolean {
        ModuleLogger.trace("modules/biz/todo/todo/", "OpenTodoCreateAppHandler", "58")
        Log.i(TAG, "canOpen")
        if (context == null || link == null || TextUtils.isEmpty(link.url)) {
            ModuleLogger.trace("modules/biz/todo/todo/", "OpenTodoCreateAppHandler", "60")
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
        private val TAG = "OpenTodoCreateAppHandler"
    }
}
