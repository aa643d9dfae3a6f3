package todo.offlinepush

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.report7.ModuleLogger
import com.norriren.framework.thread.CoreThreadPool
import com.ss.android.lark.biz.core.api.ICoreApi
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo_api.ITodoApi
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.lark.android.module.offlinepush.OfflinePushHandler
import com.ss.lark.android.module.offlinepush.OfflinePushHandlerPlugin
import com.ss.lark.android.module.offlinepush.OfflinePushHandlers
import org.json.JSONException
import org.json.JSONObject

@OfflinePushHandlerPlugin
class TodoOfflinePushHandler : OfflinePushHandler {
    override fun getName(): String {
        return "TodoOfflinePushHandler"
    }

    override fun matches(pushInfo: OfflinePushHandler.PushInfo?): Boolean {
        // A null pushInfo or a null biz makes the safe call give null, so the result is false.
        return "todo" == pushInfo?.biz
    }

    override fun shouldHandle(context: Context, content: String): Boolean {
        val todoApi = LarkContext.spiByDwarf(ITodoApi::class.java)
        if (!todoApi.isTodoTabEnable()) return false

        val intent = ApiUtils.getApi(ICoreApi::class.java).getMainLauncher().getLaunchMainWindowIntent(LarkContext.getApplication(), todoApi.getTodoPageName())
        try {
            val jsonObject = JSONObject(content)
            val user_id = jsonObject.optString("user_id")
            val extra_str = jsonObject.optString("extra_str")
            // optString gives an empty string for a missing key, so extras are added only when
            // extra_str is present; a missing user_id is stored as "".
            if (!TextUtils.isEmpty(extra_str)) {
                val bundle = Bundle()
                todoApi.packageTodoOfflinePushNotice(bundle, extra_str)
                bundle.putString("user_id", user_id)
                intent.putExtras(bundle)
            }
        } catch (e: JSONException) {
            ModuleLogger.mark("modules/biz/todo/todo-assembly/", "TodoOfflinePushHandler", "56")
            Log.e(name, "notification click catch = $e")
        }
        // This returns true right after queueing the work, so the notification is handled on
        // another thread.
        CoreThreadPool.getDefault().getCachedThreadPool().execute(OfflinePushRunnable(context, intent, content))
        return true
    }

    override fun handleNoticeFromNonCurrentUser(
        context: Context,
        content: String,
        extraStr: String
    ): Boolean {
        return OfflinePushHandlers.canHandleNonCurrentUser(this, context, content, extraStr)
    }

    override fun handleNotice(
        context: Context,
        content: String,
        extraStr: String
    ): Boolean {
        return OfflinePushHandlers.handleNoticeFromNonCurrentUser(this, context, content, extraStr)
    }
}
