/*
 * Supplies the ruler strategy as JSON, preferring the settings text from RulerSettingsHandler and
 * falling back to the bundled default config when that text is empty. Each call re-reads the
 * settings, overwrites the stored config and logs the elapsed time.
 */
package ruler.strategy

import android.content.Context
import android.os.SystemClock
import com.bytedance.ruler.strategy.provider.StrategyProvider
import com.google.gson.JsonObject
import com.ss.android.lark.scs.monitor.settings.RulerSettingsHandler
import com.ss.android.lark.security.compliance.infra.log.ScsLogger
import com.ss.android.lark.security.compliance.infra.util.GsonUtils2

class RulerStrategyProvider(private val context: Context) : StrategyProvider {
    private var config: JsonObject? = null

    override fun name(): String = super.name()

    override fun priority(): Int = 1

    override fun provideStrategy(): JsonObject? {
        val start = SystemClock.elapsedRealtime()
        val settings = RulerSettingsHandler.instance.getRulerSettings()
        // Non-empty settings that fail to parse give null; they do not fall back to the local
        // config.
        config = if (settings.isNotEmpty()) {
            try {
                GsonUtils2.fromJson9(settings, JsonObject::class.java)
            } catch (e: Exception) {
                ScsLogger.instance.error("ApiMonitor", "StrategyProviderImpl parseRulerSettings exception，reason：${e.message}")
                null
            }
        } else {
            // Goes through LocalRulerConfig, so the asset is read at most once per process.
            LocalRulerConfig.loadConfig(context)
        }
        val cost = SystemClock.elapsedRealtime() - start
        ScsLogger.instance.info("ApiMonitor", "StrategyProviderImpl cost $cost ms")
        return config
    }
}
