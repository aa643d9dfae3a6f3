// Stand-in for the web content policy SDK's settings holder (com.bytedance.ies.argus.repository):
// keeps the latest settings and tells each listener of them (a new listener gets the current ones).
package com.bytedance.ies.argus.repository

import java.util.concurrent.CopyOnWriteArrayList

class ArgusConfigManager private constructor() {
    private val listeners = CopyOnWriteArrayList<(ArgusSettings) -> Unit>()

    @Volatile
    var settings: ArgusSettings? = null
        private set

    fun registerConfigListener(listener: (ArgusSettings) -> Unit) {
        listeners.add(listener)
        settings?.let(listener)
    }

    fun updateSettings(newSettings: ArgusSettings) {
        settings = newSettings
        listeners.forEach { it(newSettings) }
    }

    companion object {
        val instance: ArgusConfigManager by lazy { ArgusConfigManager() }
    }
}

class ArgusSettings(val containerConfig: ContainerConfig? = null)

class ContainerConfig(val isEnableFetchFeConfig: Boolean = false)

/** The config packages, each delivered on its own offline-package channel. */
enum class ArgusConfigType(val geckoChannelName: String) {
    WEB_CONTENT_VERIFY_CONFIG("argus_web_content_verify"),
    FE_CONFIG_WEB("argus_fe_config_web"),
    FE_CONFIG_LYNX("argus_fe_config_lynx")
}

object ContentTypeFilterData {
    /** The resource url of a channel's config file. */
    fun buildRequestUrl(channel: String): String = "$channel/config.json"
}
