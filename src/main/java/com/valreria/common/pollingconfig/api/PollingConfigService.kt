package com.valreria.common.pollingconfig.api

/**
 * The configuration the program polls from its server: string values by key. Each poll's answer
 * is handed in through [update] and kept; readers get the last one. When no poll has succeeded
 * yet, [compensationCallIfNeverSucceeded] asks the poller that was registered ([setPoller]) once
 * more.
 */
object PollingConfigService {
    /** One poll's answer. */
    data class PollingConfig(val value: Map<String, String>)

    @Volatile
    private var config: PollingConfig? = null

    @Volatile
    private var poller: (() -> Unit)? = null

    @JvmStatic
    fun setPoller(poller: (() -> Unit)?) {
        this.poller = poller
    }

    @JvmStatic
    fun update(values: Map<String, String>) {
        config = PollingConfig(values.toMap())
    }

    /** The last config polled, or null before any poll has succeeded. */
    @JvmStatic
    fun getConfigOrCache(): PollingConfig? = config

    @JvmStatic
    fun getConfigOrCacheByKey(key: String): String? = config?.value?.get(key)

    @JvmStatic
    fun compensationCallIfNeverSucceeded() {
        if (config == null) poller?.invoke()
    }
}
