/*
 * Screens geolocation prompt calls by origin alone: a call qualifies when its first parameter's
 * text is not in the origin list passed as args[2], and buildParams keeps only that origin.
 */
package webview.permission

import app.bridge17.ScriptBridge
import com.google.gson.JsonObject

object GeoLocationPromptHandler : ScriptBridge {
    private val METHOD_NAME = "geo_location_show_prompt"

    override fun getIds(): List<Int> = listOf(100003)

    override fun isEnabled(): Boolean = false

    override fun isAllowed(args: List<Any?>?): Boolean {
        if (args == null || args.size != 3 || args[0].toString() != getMethodName()) return false
        val params = args[1]
        return if (params is Array<*> && params.isNotEmpty())
            // A null origin is compared as null, so it passes unless the list itself holds a null.
            !(args[2] as List<*>).contains(params[0]?.toString())
        else
            false
    }

    override fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean = false

    override fun buildParams(params: Array<out Any?>?): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            if (params != null && params.isNotEmpty()) {
                put("origin", params[0]?.toString())
            }
        }
    }

    fun getMethodName(): String = METHOD_NAME
}
