/*
 * Screens geolocation grant calls: a call qualifies only when its second parameter is true and its
 * origin is missing from the supplied list, and buildParams turns the three parameters into
 * strings.
 */
package webview.permission

import app.bridge17.ScriptBridge
import com.google.gson.JsonObject

object GeoLocationInvokeHandler : ScriptBridge {
    private val METHOD_NAME = "geo_location_invoke"

    override fun getIds(): List<Int> = listOf(100012)

    override fun isEnabled(): Boolean = false

    override fun isAllowed(args: List<Any?>?): Boolean {
        // args must be exactly the method name, the parameter array and an origin list.
        if (args == null || args.size != 3 || args[0].toString() != getMethodName()) return false
        val params = args[1]
        if (params !is Array<*> || params.size < 2) return false
        // For example, params ("x.org", true) with list ["y.org"] passes, while false or a listed
        // origin fails.
        return params[1] is Boolean && params[1] as Boolean
                && !(args[2] as List<*>).contains(params[0]?.toString())
    }

    override fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean = false

    override fun buildParams(params: Array<out Any?>?): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            if (params != null && params.size == 3) {
                put("origin", params[0]?.toString())
                put("allow", params[1]?.toString())
                put("retain", params[2]?.toString())
            }
        }
    }

    fun getMethodName(): String = METHOD_NAME
}
