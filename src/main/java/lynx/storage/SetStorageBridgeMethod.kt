package lynx.storage

import app.chart.lynx.LynxApiHandler
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject

/** Keeps the page's "value" (as text) under its "key"; a call without a key fails. */
class SetStorageBridgeMethod : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val key = params.optString("key")
        if (key.isEmpty()) {
            failure(callback, "key is empty")
            return
        }
        LynxStorage.prefs(context.context).edit().putString(key, params.opt("value")?.toString()).apply()
        success(callback)
    }
}
