/*
 * Contract for one Lynx bridge method: implementers do their work in handle and answer through the
 * default success and failure helpers, which build the reply map.
 */
package app.chart.lynx

import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap
import org.json.JSONObject

/**
 * One bridge method of a chart's Lynx page: handles the call's params and answers through the
 * callback with a map of "code" (1 done, 0 failed), "msg" and "data".
 */
interface LynxApiHandler {
    fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?)

    /**
     * A null callback leaves the call unanswered; data defaults to null.
     */
    fun success(callback: Callback?, data: Any? = null) {
        callback?.invoke(JavaOnlyMap().apply {
            put("code", 1)
            put("msg", "success")
            put("data", data)
        })
    }

    /**
     * The failure map carries no "data" key at all.
     */
    fun failure(callback: Callback?, msg: String) {
        callback?.invoke(JavaOnlyMap().apply {
            put("code", 0)
            put("msg", msg)
        })
    }
}
