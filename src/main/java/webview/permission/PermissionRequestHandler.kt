/*
 * Screens Android WebView PermissionRequest objects: a request qualifies when its origin is not in
 * the excluded list in args[2] and at least one requested resource appears in the watched list in
 * args[3], and buildParams exposes the origin and resource array.
 */
package webview.permission

import android.webkit.PermissionRequest
import app.bridge17.ScriptBridge
import com.google.gson.JsonObject

object PermissionRequestHandler : ScriptBridge {
    private val METHOD_NAME = "on_permission_request"

    override fun getIds(): List<Int> = listOf(102604)

    override fun isEnabled(): Boolean = false

    override fun isAllowed(args: List<Any?>?): Boolean {
        if (args == null || args.size != 4 || args[0].toString() != getMethodName()) return false
        val params = args[1]
        if (params !is Array<*> || params.isEmpty()) return false
        // The first parameter must be a PermissionRequest, or this cast throws.
        val request = params[0] as PermissionRequest
        // E.g. resources [VIDEO_CAPTURE] against args[3] [VIDEO_CAPTURE, AUDIO_CAPTURE] intersect,
        // so an unlisted origin passes.
        return !(args[2] as List<*>).contains(request.origin.toString())
                && (args[3] as List<*>).intersect(request.resources.toSet()).isNotEmpty()
    }

    override fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean = false

    override fun buildParams(params: Array<out Any?>?): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            if (params != null && params.size == 1 && params[0] is PermissionRequest) {
                val request = params[0] as PermissionRequest
                put("origin", request.origin.toString())
                put("resources", request.resources)
            }
        }
    }

    fun getMethodName() = METHOD_NAME
}
