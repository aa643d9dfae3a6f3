/*
 * Reports a call's outcome through onSuccess, or through onFailed with a string code, and data may
 * be null.
 */
package webviewbridge

import org.json.JSONObject

interface JsCallback {
    fun onSuccess(data: JSONObject?)
    fun onFailed(code: String, data: JSONObject?)
    fun addModule(instance: JsModule)
}
