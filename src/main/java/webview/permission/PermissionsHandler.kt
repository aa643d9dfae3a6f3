/*
 * Filters permission-name arrays: isAllowed accepts a call whose first parameter is a string array
 * sharing any name with args[2], and handleCommand then blanks, in the caller's own array, each
 * name listed under fuse_result.permissions in the result object. It reports itself enabled and
 * serves three ids.
 */
package webview.permission

import app.bridge17.ScriptBridge
import com.google.gson.JsonObject

object PermissionsHandler : ScriptBridge {
    private val METHOD_NAME = "permissions"

    override fun getIds(): List<Int> = listOf(102600, 102601, 102605)

    override fun isEnabled(): Boolean = true

    override fun isAllowed(args: List<Any?>?): Boolean {
        if (args == null || args.size != 3 || args[0].toString() != getMethodName()) return false
        val params = args[1]
        return if (params is Array<*> && params.isNotEmpty() && params[0] is Array<*>)
            (params[0] as Array<String>).intersect((args[2] as List<*>).toSet()).isNotEmpty()
        else
            false
    }

    override fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean {
        if (params == null || params.isEmpty()) return false
        val permissions = params[0]
        // Reads result["fuse_result"]["permissions"]; a missing key yields null and the command
        // reports false.
        val fuseResult = result?.get("fuse_result")?.asJsonObject?.get(getMethodName())?.asJsonArray
        if (permissions == null || fuseResult == null || permissions !is Array<*>) return false
        // The array is changed in place, so whoever holds it sees the emptied entries.
        val names = permissions as Array<String>
        var matched = false
        // Every permission named in the fuse result is blanked out in place
        for (i in 0 until fuseResult.size()) {
            val blocked = fuseResult[i].asString
            names.forEachIndexed { index, name ->
                if (name == blocked) {
                    names[index] = ""
                    matched = true
                }
            }
        }
        // E.g. names ["CAMERA", "MIC"] with fuse result ["MIC"] become ["CAMERA", ""] and true is
        // returned; no match leaves them intact and returns false.
        return matched
    }

    override fun buildParams(params: Array<out Any?>?): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            if (params != null && params.isNotEmpty() && params[0] is Array<*>) {
                put(getMethodName(), (params[0] as Array<String>).toList())
            }
        }
    }

    fun getMethodName(): String = METHOD_NAME
}
