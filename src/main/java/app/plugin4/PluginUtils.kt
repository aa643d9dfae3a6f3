/*
 * Checks a response for array buffers, a null list counting as none, and strips its rejected
 * parameter names from a JSON object.
 */
package app.plugin4

import com.norriren.framework.apiplugin.common.LKBaseResponseModel
import org.json.JSONObject

/** Helpers for turning an API plugin's response into its result. */
object PluginUtils {
    fun hasArrayBuffer(model: LKBaseResponseModel): Boolean = !model.arrayBuffers.isNullOrEmpty()

    /** Takes the fields the response must not hand out off [json]. */
    fun removeRejectedParams(json: JSONObject, model: LKBaseResponseModel) {
        model.rejectedParams.forEach { json.remove(it) }
    }
}
