/*
 * Checks the page's request, forwards it to the container as an "openFullscreen" page event, and
 * reports success or the first check that failed.
 */
package app.lynx.fullscreen

import app.chart.lynx.LynxApiHandler
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import org.json.JSONObject

/**
 * The page asks to show its chart full screen: the container's listener gets "openFullscreen" with
 * the chart's params (its "chartId" is required).
 */
class FullscreenChartHandler : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        // optString gives "" for a missing key, so an absent or empty chartId fails here, before
        // the listener is looked at.
        if (params.optString("chartId").isEmpty()) {
            failure(callback, "chartId is empty")
            return
        }
        val listener = context.containerCallback
        if (listener == null) {
            failure(callback, "no container listener")
            return
        }
        listener.onPageEvent("openFullscreen", params)
        success(callback)
    }
}
