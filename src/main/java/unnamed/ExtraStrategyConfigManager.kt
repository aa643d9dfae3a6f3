/*
 * Keeps an in-memory cache of timestamped configs, one entry per config type, filled by reading
 * channel resources through a Forest loader. init registers a listener on ArgusConfigManager, and
 * when the container config enables fetching, fetchConfig runs a local-only pass and then an
 * online-only pass. Each pass resolves the loader, waiting and retrying if it is missing, then
 * requests every type in configTypeClasses in parallel on the IO scope and stores each successful
 * result. A fetched config is kept only when TimestampedConfig.isSameTimestamp says it differs
 * from the cached one, and getConfig reads the cache.
 */
package unnamed

import com.bytedance.forest.Forest
import com.bytedance.forest.model.RequestParams
import com.bytedance.ies.argus.base.ArgusEnv
import com.bytedance.ies.argus.base.ArgusLogger
import com.bytedance.ies.argus.bean.config.ArgusFeConfigModel
import com.bytedance.ies.argus.bean.config.ContentVerifyRulesModel
import com.bytedance.ies.argus.bean.config.TimestampedConfig
import com.bytedance.ies.argus.repository.ArgusConfigManager
import com.bytedance.ies.argus.repository.ArgusConfigType
import com.bytedance.ies.argus.repository.ContentTypeFilterData
import com.bytedance.ies.argus.util.ArgusGsonUtils
import com.bytedance.ies.bullet.forest.ForestLoader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class ExtraStrategyConfigManager {
    /**
     * Written from coroutines in triggerFetchConfig while getConfig may read it, so a concurrent
     * map is used; entries are only replaced, never removed.
     */
    private val configCache = ConcurrentHashMap<ArgusConfigType, TimestampedConfig>()

    /**
     * The getter reads ArgusEnv.instance.ioScope on every access rather than holding it.
     */
    private val scope: CoroutineScope
        get() = ArgusEnv.instance.ioScope

    fun init() {
        ArgusConfigManager.instance.registerConfigListener {
            val config = it.containerConfig
            val enableFetchFeConfig = config?.isEnableFetchFeConfig
            ArgusLogger.logInfo(
                TAG,
                "collectContainerConfig, enableFetchFeConfig=$enableFetchFeConfig"
            )
            // 只有为 true时才触发
            if (enableFetchFeConfig == true) {
                // Passing true runs the local pass as well as the online one.
                fetchConfig(true)
            }
        }
    }

    /**
     * T is erased, so the as? cast is unchecked here: a null means no entry for the type, and a
     * wrong T only fails where the caller uses the value.
     */
    fun <T> getConfig(type: ArgusConfigType): T? {
        return configCache[type] as? T
    }

    /**
     * Both passes launch their own coroutines, so the local pass only starts first and the two can
     * write to the cache in either order.
     */
    fun fetchConfig(offline: Boolean) {
        if (offline) {
            retryTriggerFetchConfig(true)
        }
        retryTriggerFetchConfig(false)
    }


    private fun retryTriggerFetchConfig(isOffline: Boolean, retryCount: Int = 0) {
        // A throwing lookup is treated the same as a null loader.
        val forest = try {
            ForestLoader.default
        } catch (t: Throwable) {
            null
        }
        if (forest == null) {
            // With retryCount 0, 1 and 2, the loader is tried three times, 10 seconds apart,
            // before the error is logged.
            if (retryCount >= 2) {
                ArgusLogger.logError(TAG, "ForestLoader.default = null, can not fetch config")
            } else {
                /*过 10s 再次尝试*/
                scope.launch {
                    delay(10 * 1000)
                    retryTriggerFetchConfig(isOffline, retryCount + 1)
                }
            }
        } else {
            triggerFetchConfig(forest, isOffline)
        }
    }

    private fun triggerFetchConfig(forestLoader: Forest, isOffline: Boolean) {
        scope.launch {
            // One async child per type, three in all.
            val deferedList = configTypeClasses.map { (type, clazz) ->
                val channel = type.geckoChannelName
                async { requestConfig(forestLoader, channel, isOffline, type, clazz) }
            }

            // requestConfig turns each exception into a failed result, so one failing type does
            // not cancel the others.
            val results = deferedList.awaitAll()
            results.forEach {
                // Failed or unchanged results leave the existing cache entry in place.
                if (it.isSuccess && it.config != null) {
                    configCache[it.configType] = it.config
                    ArgusLogger.logWarn(
                        TAG,
                        "success fetch ${it.channel}, msg=${it.msg}"
                    )
                } else {
                    ArgusLogger.logError(
                        TAG,
                        "fail fetch ${it.channel}, msg=${it.msg}"
                    )
                }
            }
        }
    }

    private fun requestConfig(
        forest: Forest,
        channel: String,
        offline: Boolean,
        type: ArgusConfigType,
        configTypeClz: Class<out TimestampedConfig>,
    ): ConfigFetchResult {
        return try {
            // Each pass reads from exactly one source: local only, or online only.
            val requestParams = if (offline) {
                RequestParams().apply {
                    onlyLocal = true
                }
            } else {
                RequestParams().apply {
                    onlyOnline = true
                }
            }
            val forestFilterData = ContentTypeFilterData.buildRequestUrl(channel)
            val syncRequest = forest.createSyncRequest(forestFilterData, requestParams)
            if (syncRequest == null) {
                ConfigFetchResult(false, type, channel, null, "create request failed")
            } else {
                val response = syncRequest.execute()
                if (response == null || !response.isSucceed) {
                    ConfigFetchResult(
                        false,
                        type,
                        channel,
                        null,
                        "request failed, error=${response?.errorInfo}"
                    )
                } else {
                    val buffer = response.provideBytes()
                    if (buffer == null) {
                        ConfigFetchResult(false, type, channel, null, "empty response")
                    } else {
                        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                        val jsonObject = JSONObject(String(buffer))
                        // On the first fetch no entry exists, so null is passed as the cached
                        // timestamp.
                        val exist = getConfig<TimestampedConfig>(type)
                        if (TimestampedConfig.isSameTimestamp(
                                exist?.createTimeStamp,
                                jsonObject
                            )
                        ) {
                            // An unchanged timestamp is reported as a failure, so it is logged
                            // through logError.
                            ConfigFetchResult(false, type, channel, null, "same timestamp")
                        } else {
                            val configModel = ArgusGsonUtils.safelyFromJsonObject(jsonObject, configTypeClz)
                            if (configModel != null){
                                // Response details are copied into the model before it is returned
                                // and cached.
                                configModel.populateFromResponse(response)
                                ConfigFetchResult(
                                    true, type, channel, configModel,
                                    "finish fetch $channel,timestamp=${configModel.createTimeStamp},geckoVerison=${response.version},from=${response.from},size=${buffer.size}"
                                )
                            } else {
                                ConfigFetchResult(false, type, channel, null, "transform config to $type failed")
                            }
                        }
                    }
                 }
            }
        }catch (e: Exception) {
            // Catches Exception only, so Errors still propagate out of the coroutine.
            ConfigFetchResult(false, type, channel, null, "exception=$e")
        }

    }

    /**
     * One result per requested type, and config is non-null only on success.
     */
    data class ConfigFetchResult(
        val isSuccess: Boolean,
        val configType: ArgusConfigType,
        val channel: String,
        val config: TimestampedConfig?,
        val msg: String?
    )

    companion object {

        private const val TAG = "ExtraStrategyConfig"

        val instance: ExtraStrategyConfigManager by lazy { ExtraStrategyConfigManager() }

        /**
         * Both FE types parse into the same model class but stay separate cache keys with their
         * own channels.
         */
        private val configTypeClasses: Map<ArgusConfigType, Class<out TimestampedConfig>> = mapOf(
            ArgusConfigType.WEB_CONTENT_VERIFY_CONFIG to ContentVerifyRulesModel::class.java,
            ArgusConfigType.FE_CONFIG_WEB to ArgusFeConfigModel::class.java,
            ArgusConfigType.FE_CONFIG_LYNX to ArgusFeConfigModel::class.java
        )
    }

}
