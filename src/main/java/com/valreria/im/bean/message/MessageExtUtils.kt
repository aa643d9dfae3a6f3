/*
 * Merges the analytics params, stored as JSON in a message's ext, into a caller's JSONObject.
 */
package com.valreria.im.bean.message

import org.json.JSONObject

/** Helpers over a message's ext. */
object MessageExtUtils {
    /** Adds the message's analytics params (the JSON object under "da_params" in its ext) to [params] and gives them back. */
    @JvmStatic
    fun appendDaParams(message: Message?, params: JSONObject): JSONObject {
        // A null message, a missing "da_params" or text that isn't a JSON object leaves params
        // untouched.
        val daParams = message?.ext?.get("da_params")?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return params
        // Keys already in params are overwritten, and the caller's object is changed in place.
        daParams.keys().forEach { params.put(it, daParams.opt(it)) }
        return params
    }
}
