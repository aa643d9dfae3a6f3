/*
 * Implementations are matched to commands through getIds; the other methods are asked about one
 * call at a time, with its raw arguments or parameters, either of which may be null.
 */
package app.bridge17

import com.google.gson.JsonObject

/**
 * A page capability that the fuse rules may limit: the command ids it answers, whether it is on,
 * whether a call's arguments fall under the rules, how a blocked call's parameters are changed
 * and which parameters are reported.
 */
interface ScriptBridge {
    fun getIds(): List<Int>

    fun isEnabled(): Boolean

    fun isAllowed(args: List<Any?>?): Boolean

    /** Applies the fuse result to the call's parameters; true when they were changed. */
    fun handleCommand(id: Int, params: Array<out Any?>?, result: JsonObject?): Boolean

    /**
     * Maps each reported parameter's name to its value, which may be null.
     */
    fun buildParams(params: Array<out Any?>?): Map<String, Any?>
}
