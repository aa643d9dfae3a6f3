/*
 * Reads the cached location map text for the current theme from a per-user minutes store.
 */
package com.ss.android.lark.miriza.minutes.service.recording.common.repo.location.utils

import com.ss.android.lark.storage.LarkQuavaRa
import com.ss.android.lark.storage.StorageDomain

/**
 * The map of a recording's location, as the end window's page draws it: one cached map (JSON
 * text) for the light theme and one for the dark, kept in the user's minutes store.
 */
class MmRecordingMapReadHelper {
    /**
     * The store is opened on the first read, not when the helper is made.
     */
    private val repo by lazy { LarkQuavaRa.getRepo(DOMAIN, "recording_map", false) }

    /** The cached map for the theme; empty when none was kept. */
    fun readFromCache(isDark: Boolean): String = repo.getString(key(isDark), null) ?: ""

    /**
     * Light and dark maps live under separate keys of the same store, so each theme's map is read
     * without touching the other.
     */
    private fun key(isDark: Boolean) = if (isDark) "map_dark" else "map_light"

    private companion object {
        val DOMAIN = StorageDomain("minutes")
    }
}
