/*
 * Holds process-wide strategy state: a handler list replaced as a whole, the id of the user whose
 * config is followed, and one shared strategy API. The API looks project keys up in the project
 * key-value store under a fixed prefix and formats time zone offsets for request headers.
 */
package app.userstrategy

import app.zaltaza.rust.ZaltazaRustManager
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user strategy: the handlers (pre-requests and URL parsers) that act on the user's
 * strategy config, the signed-in user whose config is listened to, and the strategy API that
 * maps project names to keys and builds the time zone header.
 */
object UserStrategyManager {
    /**
     * Prepended to the simple name, so "docs" is looked up as "project_simple_name2key_docs".
     */
    private const val PROJECT_KEY_PREFIX = "project_simple_name2key_"

    /**
     * Copy-on-write, so iterating the handlers never throws while setHandlers changes them.
     */
    private val handlers = CopyOnWriteArrayList<Any>()

    /**
     * Volatile, so a sign-in or sign-out recorded on one thread is seen on the others.
     */
    @Volatile
    private var loginId: String? = null

    private val strategyApi = StrategyApi()

    @JvmStatic
    fun setHandlers(list: List<Any>) {
        handlers.clear()
        handlers.addAll(list)
    }

    /** Listens to [id]'s strategy config from now on. */
    @JvmStatic
    fun listenConfig(id: String) {
        loginId = id
    }

    /** Drops the signed-out user's config. */
    @JvmStatic
    fun clearConfig() {
        loginId = null
    }

    @JvmStatic
    fun getStrategyApi(): StrategyApi = strategyApi

    class StrategyApi internal constructor() {
        /** The project key stored for a project's simple name, or null. */
        fun projectKeyFromSimpleName(simpleName: String): String? =
            ZaltazaRustManager.getProjectKvStore().getString(PROJECT_KEY_PREFIX + simpleName)

        /**
         * The time zone header for a request of [projectKey]: the offset in seconds of [zoneID]
         * (the device's zone when null), then the device's offset.
         */
        fun timeZoneHeaderForUrl(url: String, projectKey: String, zoneID: String?): String {
            val device = TimeZone.getDefault()
            val zone = zoneID?.let { TimeZone.getTimeZone(it) } ?: device
            // Raw offsets are milliseconds without daylight saving, and dividing by 1000 gives
            // seconds, so zone "Asia/Tokyo" on a UTC device gives "32400/0". An unknown zone id
            // falls back to GMT, which gives 0.
            return "${zone.rawOffset / 1000}/${device.rawOffset / 1000}"
        }
    }
}
