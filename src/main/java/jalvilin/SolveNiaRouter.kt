/*
 * Builds one ACTION_VIEW intent for a route and starts it, putting the research's ids as string
 * extras and the message and bot only when they can travel in an intent.
 */
package jalvilin

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import com.valreria.im.bean.message.Message
import java.io.Serializable

/**
 * Opens a deep research: its report (route "//flow/deep_research") or, for a research still in
 * progress, its process page ("//flow/deep_research_process"), as an in-app view of the route with
 * the research's resource, message, conversation and bot and where it was opened from.
 */
object SolveNiaRouter {
    private const val TAG = "SolveNiaRouter"
    const val ROUTE_REPORT = "//flow/deep_research"
    const val ROUTE_PROCESS = "//flow/deep_research_process"

    /** [isMock] opens the process page instead of the report. */
    @JvmStatic
    fun openSolveNia(
        context: Context,
        resourceId: String,
        isMock: Boolean,
        message: Message?,
        conversationId: String?,
        bot: Any?,
        chatPage: String?,
        enterFrom: String?,
        clickMethod: String?,
    ) {
        val route = if (isMock) ROUTE_PROCESS else ROUTE_REPORT
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${context.packageName}:$route"))
            .setPackage(context.packageName)
            .putExtra("resource_id", resourceId)
            .putExtra("conversation_id", conversationId)
            .putExtra("chat_page", chatPage)
            .putExtra("enter_from", enterFrom)
            .putExtra("click_method", clickMethod)
        putObject(intent, "message", message)
        putObject(intent, "bot_model", bot)
        // A non-activity context needs a new task to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no activity for the route the miss is logged and nothing opens.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "no page for $route, resource $resourceId")
        }
    }

    private fun putObject(intent: Intent, key: String, value: Any?) {
        // Parcelable is tried first, so a value that is both goes as Parcelable; null or any other
        // type adds no extra.
        when (value) {
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
}
