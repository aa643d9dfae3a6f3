/*
 * Logs a page's message through BearLogger at the page's level and always answers success.
 */
package app.lynx3

import app.chart.lynx.LynxApiHandler
import com.ss.android.lark.lynxkit.bridge.IDalraRenContext
import com.zenlafen.react.bridge.Callback
import log3.BearLogger
import org.json.JSONObject

/** Writes the page's "message" to the log at its "level" ("error", "warn", else info), tagged with its "tag". */
class ChartLogBridge : LynxApiHandler {
    override fun handle(context: IDalraRenContext, params: JSONObject, callback: Callback?) {
        // A missing or empty tag falls back to "RenvilixChartLynx".
        val tag = params.optString("tag").ifEmpty { "RenvilixChartLynx" }
        val message = params.optString("message")
        // Levels match exactly, so "ERROR" or a missing level writes at info.
        when (params.optString("level")) {
            "error" -> BearLogger.errorTagged(tag, message)
            "warn" -> BearLogger.warnTagged(tag, message)
            else -> BearLogger.infoTagged(tag, message)
        }
        success(callback)
    }
}
