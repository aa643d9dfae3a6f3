/*
 * Checks a setting key against a key list, with the Boolean in args[2] choosing whether listed
 * keys are the ones accepted or the ones rejected; buildParams records the key only for
 * two-parameter calls.
 */
package webview.permission

import app.bridge17.ScriptBridge
import com.google.gson.JsonObject

object SettingsOrAbHandler : ScriptBridge {
    private val METHOD_NAME = "settings_or_ab"

    override fun getIds(): List<Int> = listOf(10300)

    override fun isEnabled(): Boolean = false

    override fun isAllowed(args: List<Any?>?): Boolean {
        if (args == null || args.size != 4 || args[0].toString() != getMethodName()) return false
        val params = args[1]
        if (params !is Array<*> || params.isEmpty()) return false
        val key = params[0]?.toString()
        // Null, empty or whitespace-only keys are always rejected.
        return if (key.isNullOrBlank()) {
            false
        } else {
            val hasKey = (args[3] as List<*>).contains(key)
            // E.g. key "k" present in the list returns true in true mode and false in false mode.
            if (args[2] as Boolean) hasKey else !hasKey
        }
    }

    override fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean = false

    override fun buildParams(params: Array<out Any?>?): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            if (params != null && params.size == 2) {
                put("key", params[0]?.toString())
            }
        }
    }

    fun getMethodName(): String = METHOD_NAME
}
