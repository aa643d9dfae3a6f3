/*
 * Handles a bridge call from a Lynx page. It reads the "keys" array, asks AppSettings.isEnabled
 * about each key, and returns a map of key to boolean through success. A missing array fails
 * instead.
 */
package app.lynx.bridge

import app.chart.lynx.LynxApiHandler
import com.bytedance.ee.bear.appsetting.AppSettings
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONObject

/** Answers whether each feature switch named in "keys" is on, as a map of key to flag. */
class GetFgConfigHandler : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val keys = params.optJSONArray("keys")
        // Only a missing or non-array "keys" fails; an empty array succeeds with an empty map.
        if (keys == null) {
            failure(callback, "keys is empty")
            return
        }
        val settings = AppSettings.getInstance()
        val result = JavaOnlyMap()
        for (i in 0 until keys.length()) {
            // optString turns a non-string entry into its text, so [7] looks up "7", and repeated
            // keys keep one entry. For example, ["a","b"] with only a switched on gives {a: true,
            // b: false}.
            val key = keys.optString(i)
            result[key] = settings.isEnabled(key)
        }
        success(callback, result)
    }
}
