/*
 * Turns a JSON string sent from a web page over the JS bridge into a statistics event, using its
 * "key" as the event name and its "params" object as the event data; malformed input is logged
 * instead of thrown.
 */
package track.bridge

import app.report7.ModuleLogger
import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType
import com.ss.android.lark.log.Log
import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import web.BridgeAuthProvider
import web.BridgeCallback
import web.JsBridgeHandler

class TrackHandler : JsBridgeHandler<String> {

    override fun authType(): BridgeAuthType = BridgeAuthProvider.authType(this)

    override fun handle(data: String?, callback: BridgeCallback?) {

        // Null or empty input is dropped without logging.
        data?.takeIf { it.isNotEmpty() }?.let { value ->
            try {
                val json = JSONObject(value)
                val key = json.optString("key")
                // If "key" is missing or empty, no event is sent.
                if (key.isNotEmpty()) {
                    // optJSONObject gives null when "params" is absent or is not an object, so the
                    // event is then sent without parameters.
                    val params = json.optJSONObject("params")
                    Statistics.sendEvent(key, params)
                }
            } catch (exception: Exception) {
                // Any failure, such as invalid JSON, is recorded and logged here and never reaches
                // the bridge caller.
                ModuleLogger.recordCatch("modules/biz/calendar/middleground-calendar/", "TrackHandler", "30")
                Log.e("TrackHandler", "handle error", exception)
            }
        }
    }
}
