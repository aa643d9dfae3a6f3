/*
 * Reads the device and configuration again on each call, so the answers follow rotation or
 * resizing. For example, a smallest width of 599 dp is not large and 600 dp is. Subscribe configs
 * are kept per source name in a concurrent map.
 */
package com.ss.vc.core.inmeeting.utils

import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.vc.core.common.setting.entity.SubscribeConfig
import java.util.concurrent.ConcurrentHashMap

/** What size of screen the meeting runs on, which sets its layouts and video sizes. */
object ResolutionUtil {
    /** Smallest width, in dp, from which a screen counts as large. */
    const val LARGE_SCREEN_DP = 600

    /** True on a phone (not a tablet). */
    @JvmStatic
    val isPhone: Boolean
        get() = !DeviceUtils2.isTablet()

    /** True when the screen's smallest width is [LARGE_SCREEN_DP] or more. */
    @JvmStatic
    fun isLargeScreen(): Boolean =
        AppContextProvider.getAppContext().resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_DP

    /**
     * ConcurrentHashMap takes neither null keys nor null values. That is why a null source is
     * checked before reading and a null config is removed rather than stored.
     */
    private val subscribeConfigs = ConcurrentHashMap<String, SubscribeConfig>()

    /** The subscribe resolutions the settings give for [source] (a meeting, a call, ...); null when none. */
    @JvmStatic
    fun getSubscribeConfig(source: String?): SubscribeConfig? = source?.let { subscribeConfigs[it] }

    /** Keeps the settings' subscribe resolutions for [source]; null forgets them. */
    @JvmStatic
    fun putSubscribeConfig(source: String, config: SubscribeConfig?) {
        if (config == null) subscribeConfigs.remove(source) else subscribeConfigs[source] = config
    }
}
