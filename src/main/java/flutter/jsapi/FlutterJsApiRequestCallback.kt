/*
 * Reports failures to a Flutter page as JSON with a fixed code of -1.
 */
package flutter.jsapi

import com.ss.android.lark.openapi.move.StringResultCallback
import org.json.JSONObject

/** Sends a Flutter page's API result back to the page as the JSON its bridge reads. */
class FlutterJsApiRequestCallback(private val callback: StringResultCallback) {
    /** Answers the call with a failure carrying [error]'s message. */
    fun failWith(error: Throwable) {
        // Falls back to the exception's simple class name, so msg is never null: an IOException
        // without a message sends msg "IOException".
        callback.onResult(
            JSONObject().put("code", ERROR_CODE).put("msg", error.message ?: error.javaClass.simpleName).toString()
        )
    }

    companion object {
        const val ERROR_CODE = -1
    }
}
