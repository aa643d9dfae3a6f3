/*
 * Reads the default ruler configuration from an app asset once, parses it as JSON and keeps the
 * result for later calls. Each real read reports its duration as a monitoring event and logs it.
 */
package ruler.strategy

import android.content.Context
import android.os.SystemClock
import com.google.gson.JsonObject
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.security.compliance.infra.util.GsonUtils2
import monitor.EventReporter
import monitor.ReportEvent2
import java.io.BufferedReader
import java.io.InputStreamReader

object LocalRulerConfig {
    @Volatile
    private var configLoaded = false
    private var cachedConfig: JsonObject? = null

    fun loadConfig(context: Context): JsonObject? {
        if (configLoaded) return cachedConfig
        val start = SystemClock.elapsedRealtime()
        // The flag is set before the read, so a failed read or parse also counts as loaded, and
        // later calls return the cached null without retrying.
        configLoaded = true
        cachedConfig = try {
            val inputStream = context.assets.open("ruler_config_default.json")
            val json = BufferedReader(InputStreamReader(inputStream)).readText()
            GsonUtils2.fromJson9(json, JsonObject::class.java)
        } catch (t: Throwable) {
            // A missing asset and malformed JSON both end here.
            null
        }
        val cost = SystemClock.elapsedRealtime() - start
        EventReporter.report(ReportEvent2.create("MonitorRulerLocalRead", cost), 5000L)
        ScsLogger.instance.debug("ApiMonitor", "LocalStrategy load config from local cost:${SystemClock.elapsedRealtime() - start}ms")
        return cachedConfig
    }
}
