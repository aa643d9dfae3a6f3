/*
 * Forwards the page's "hideLoading" call to the container's page-event callback, then reports
 * success.
 */
package app.lynx.bridge2

import app.chart.lynx.LynxApiHandler
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject

/** The page has drawn: tells the container's listener to hide its loading view ("hideLoading"). */
class HideLoadingBridge : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        val listener = context.containerCallback
        // Fails when the container registered no callback, and then no event is sent.
        if (listener == null) {
            failure(callback, "no container listener")
            return
        }
        // The page's params go on unchanged as the event payload.
        listener.onPageEvent("hideLoading", params)
        success(callback)
    }
}
