/*
 * Keeps two maps: settings holds the latest delivered values, and snapshot holds the value a
 * cached reader first saw. Cached readers keep a stable view while new deliveries arrive.
 */
package com.ss.android.vc.net.service

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The meeting's feature settings: JSON objects under a key, as the settings service delivers them
 * ([updateSettings]). A key that was never delivered has no settings.
 */
object VCFeatureSettingsService {
    private val settings = ConcurrentHashMap<String, JSONObject>()
    private val snapshot = ConcurrentHashMap<String, JSONObject>()

    /**
     * The settings under [key], or null. With [useCache] the value first read is kept for the rest
     * of the run; with [refresh] the latest delivered value replaces it.
     */
    @JvmOverloads
    fun getSettings(key: String, useCache: Boolean = true, refresh: Boolean = false): JSONObject? {
        // Uncached reads go straight to the latest delivery and leave snapshot untouched.
        if (!useCache) return settings[key]
        if (refresh) settings[key]?.let { snapshot[key] = it }
        // The first cached read of a key pins its value. For example, after A is read and B is
        // delivered, a cached read still gets A until a refresh. A pinned key still reads from
        // snapshot after updateSettings removes it.
        return snapshot[key] ?: settings[key]?.also { snapshot[key] = it }
    }

    /** Stores the settings delivered for [key]; null removes them. */
    fun updateSettings(key: String, value: JSONObject?) {
        if (value == null) settings.remove(key) else settings[key] = value
    }
}
