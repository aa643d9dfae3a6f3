/*
 * Handles a bridge call from a Lynx page. For each name in the "keys" array it reads
 * AppSettings.getString, then returns the key-to-text map through success. A missing array fails.
 */
package app.lynx.bridge

import app.chart.lynx.LynxApiHandler
import com.bytedance.ee.bear.appsetting.AppSettings
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONObject

/** Answers the settings named in "keys", as a map of key to the setting's text (null when unset). */
class GetSettingsConfigHandler : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val keys = params.optJSONArray("keys")
        // An empty array passes this check and yields an empty map.
        if (keys == null) {
            failure(callback, "keys is empty")
            return
        }
        val settings = AppSettings.getInstance()
        val result = JavaOnlyMap()
        for (i in 0 until keys.length()) {
            // Entries are read as text, so a number 3 becomes the key "3".
            val key = keys.optString(i)
            result[key] = settings.getString(key)
        }
        success(callback, result)
    }
}
