/*
 * Reads look in a memory map first and then in the preferences, and a hit in the preferences is
 * copied into memory. Writes update both. Before the application is set, prefs() returns null and
 * only memory holds values.
 */
package com.bytedance.ee.bear.middleground.permission.permsdkimpl.offline

import android.content.Context
import app.runtime2.AppContextHolder
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

/**
 * The permissions last answered for each scene, kept for when there is no network: in memory and,
 * once the application runs, in its "permission_offline_cache" preferences.
 */
class PermissionOfflineCache {
    private val memory = ConcurrentHashMap<String, String>()

    private fun prefs() = AppContextHolder.application
        ?.getSharedPreferences("permission_offline_cache", Context.MODE_PRIVATE)

    /** The permission kept for [key], or an empty string when none is. */
    fun permissionAsync(key: String): Flowable<String> = Flowable.fromCallable {
        // Runs on whatever scheduler subscribes. A value found only in the preferences is copied
        // into memory, so later reads of that key skip the disk.
        memory[key] ?: prefs()?.getString(key, null)?.also { memory[key] = it } ?: ""
    }

    /** Replaces the permission kept for [key] with [value]. */
    fun invalidateCache(key: String, value: String) {
        memory[key] = value
        // apply() writes asynchronously, and memory is updated first, so reads see the new value
        // at once.
        prefs()?.edit()?.putString(key, value)?.apply()
    }
}
