package lynx.storage

import app.chart.lynx.LynxApiHandler
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONObject

/** Answers the value kept under the page's "key" (null when none is); a call without a key fails. */
class GetStorageBridgeMethod : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val key = params.optString("key")
        if (key.isEmpty()) {
            failure(callback, "key is empty")
            return
        }
        success(callback, JavaOnlyMap().apply { put("value", LynxStorage.prefs(context.context).getString(key, null)) })
    }
}
