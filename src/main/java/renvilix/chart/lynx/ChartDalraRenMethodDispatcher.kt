/*
 * Routes each bridge call from a chart Lynx template to a handler, choosing it by method name from
 * a fixed table and passing the context, params and callback through unchanged. The table lives in
 * the companion object, so every dispatcher instance shares the same handler objects. A name with
 * no entry is only logged.
 */
package renvilix.chart.lynx

import app.chart.lynx.LynxApiHandler
import app.lynx.bridge.GetFgConfigHandler
import app.lynx.bridge.GetSettingsConfigHandler
import app.lynx.bridge2.HideLoadingBridge
import app.lynx.fullscreen.FullscreenChartHandler
import app.lynx3.ChartLogBridge
import com.bytedance.ee.bear.bitable.homepage.chart.container.api.report.ReportApi
import com.bytedance.ee.bear.bitable.homepage.chart.container.api.request.RequestApi
import com.zenlafen.react.bridge.Callback
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.ss.android.lark.lynxkit.bridge.IDalraRenMethodDispatcher
import log3.BearLogger
import lynx.storage.GetStorageBridgeMethod
import lynx.storage.SetStorageBridgeMethod
import org.json.JSONException
import org.json.JSONObject

/**
 * 图表业务线下的 bridge 方法处理器
 */
class ChartDalraRenMethodDispatcher : IDalraRenMethodDispatcher {

    companion object {
        /**
         * Keys must match exactly, including case, the method names the template invokes; adding a
         * bridge method means adding an entry here.
         */
        private val apiImpls: Map<String, LynxApiHandler> = mapOf(
            "getStorage" to GetStorageBridgeMethod(),
            "setStorage" to SetStorageBridgeMethod(),
            "request" to RequestApi(),
            "getFgConfig" to GetFgConfigHandler(),
            "getSettingsConfig" to GetSettingsConfigHandler(),
            "hideLoading" to HideLoadingBridge(),
            "log" to ChartLogBridge(),
            "report" to ReportApi(),
            "openFullscreen" to FullscreenChartHandler(),
        )
    }

    /**
     * A JSONException thrown by a handler is not caught here and reaches the caller.
     */
    @Throws(JSONException::class)
    override fun handleMethodInvoke(
        context: IDalraRenContext,
        method: String,
        params: JSONObject,
        callback: Callback?
    ) {
        // Unknown names, such as a misspelled "hideloading", give null and take the logging
        // branch.
        val impl = apiImpls[method]
        if (impl != null) {
            impl.handle(context, params, callback)
        } else {
            // On this branch the callback is never invoked, so a template waiting on it gets no
            // reply; only this error log records the method name.
            BearLogger.errorTagged(
                tag = "ChartDalraRenMethodDispatcher",
                msg = "can not find api impl of $method"
            )
        }
    }
}
