/*
 * Launches an activity named by its class name for any request it is given. It builds an explicit
 * Intent that carries the request URI and the optional fields intent_extra, flags, request_code,
 * options and animation read from the request, then starts it and reports the outcome through the
 * callback. The callback gets 200 once the start call returns, or 404 on
 * ActivityNotFoundException. Either way onComplete is called, so a chain holding this handler
 * tries no further handlers after it.
 */
package router.handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.callback12.CompletionCallback
import com.ss.android.lark.log.Log
import nav.router.UriRequest
import view.ApiProxy

internal class ActivityClassNameHandler(private val activityClassName: String) :
    UriHandler() {
    /**
     * Every request matches, so dispatch never ignores a request at this handler.
     */
    override fun matches(request: UriRequest): Boolean {
        return true
    }

    override fun handleRequest(request: UriRequest, callback: CompletionCallback) {
        val context = request.context
        val intent = Intent().setClassName(context, activityClassName)
        intent.data = request.uri
        // intent extra
        val intentExtras = request.getField(Bundle::class.java,
            "intent_extra") as Bundle?
        if (intentExtras != null) {
            intent.putExtras(intentExtras)
        }
        // intent flags
        val flags = request.getField(Int::class.javaObjectType, "flags") as Int?
        if (flags != null) {
            // Assigning replaces all flags already on the intent, which is why NEW_TASK and
            // NO_ANIMATION are added only after this step.
            intent.flags = flags
        }
        // start activity for result
        val requestCode = request.getField(Int::class.javaObjectType, "request_code") as Int?
        // options
        val options = request.getField(Bundle::class.java, "options") as Bundle?

        if (context !is Activity) {
            // A context that is not an Activity has no task to start into, so NEW_TASK is needed;
            // in that case any request_code is dropped, because the for-result branch needs an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            val animation = request.getField(IntArray::class.java,
                "animation") as IntArray?
            val resultAnim = if (animation != null && animation.size == 2) {
                Pair(animation[0], animation[1])
            } else null
            // Pair(0, 0) asks for no animation at all, so the flag also suppresses the default
            // transition.
            if (resultAnim == Pair(0, 0)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            if (requestCode != null && context is Activity) {
                // starts for result
                ActivityCompat.startActivityForResult(context, intent, requestCode, options)
            } else {
                // starts normally
                ContextCompat.startActivity(context, intent, options)
            }
            // overrides pending transition
            if (resultAnim != null && context is Activity) {
                // The override is applied after the start call and only when the context is an
                // Activity.
                ApiProxy.overridePendingTransition(context, resultAnim.first, resultAnim.second)
            }
            callback.onComplete(200)
        } catch (error: ActivityNotFoundException) {
            app.report7.ModuleLogger.d("modules/component/router/",
                "ActivityClassNameHandler",
                "74")
            Log.w("Router", error)
            // A missing target completes with 404 rather than cancelling, so no later handler in a
            // chain is tried.
            callback.onComplete(404)
        }
    }
}
