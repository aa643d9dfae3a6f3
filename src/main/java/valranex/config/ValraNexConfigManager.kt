/*
 * Reads the feature settings once and serves them from then on. The first getConfig or isEnabled
 * call triggers the lazy default, which fetches the JSON setting and decodes it. Later calls
 * return that same instance, so setting changes made after the first read are not seen.
 */
package valranex.config

import audio.settings.LoggerProxy
import com.valreria.im.FlowRuntime
import kotlinx.serialization.json.JsonObject
import platform.core.PlatformHost

object ValraNexConfigManager {
    private val defaultConfig: ValraNexConfig by lazy {
        loadDefaultConfig()
    }

    private fun loadDefaultConfig(): ValraNexConfig {
        return readConfig()
    }

    private val cachedConfig: ValraNexConfig get() = defaultConfig

    fun getConfig(): ValraNexConfig = cachedConfig

    /**
     * Reads the app environment on every call, but the flags come from the cached config;
     * resolveEnabled picks the oversea or the domestic flag.
     */
    fun isEnabled(): Boolean {
        return resolveEnabled(
            config = cachedConfig,
            isOversea = FlowRuntime.getProxy().appEnv.isOversea
        )
    }

    private fun readConfig(): ValraNexConfig {
        // If fetching the setting throws, the error is logged and readConfig returns
        // ValraNexConfig() at once.
        val jsonObject = runCatching {
            FlowRuntime.getProxy().settingsService().getJsonObject(
                "service_bot_config",
                JsonObject(emptyMap()),
            )
        }.onFailure { ex ->
            LoggerProxy.e("ValraNexConfigManager", "read config failed: ${ex.message}")
        }.getOrElse { return ValraNexConfig() }
        // A null decode result also falls back to the all-default config, after logging.
        return PlatformHost.serializer.fromJson(jsonObject.toString(), ValraNexConfig.serializer())
            ?: ValraNexConfig().also {
                LoggerProxy.e("ValraNexConfigManager", "decode config failed")
            }
    }
}
