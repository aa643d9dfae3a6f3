/*
 * Holds no fetch logic itself: whoever ran a fetch reports it through onFetched or onFetchFailed.
 * Each report goes to every registered listener in the order they registered. Nothing is stored
 * between reports, so a listener added later does not hear earlier results.
 */
package com.ss.android.lark.appsetting.api.service

import com.norriren.framework.callback.Entity.ErrorResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Fetches the app settings and tells its listeners of each fetch: updated (whether the settings
 * changed) or failed. A fetch's result is handed in by [onFetched] or [onFetchFailed].
 */
class SettingFetcherImpl private constructor() {

    /** Told of each settings fetch. */
    interface SettingsListener {
        fun onSettingsUpdated(updated: Boolean)
        fun onError(result: ErrorResult)
    }

    /**
     * Copy-on-write, so a listener may remove itself inside its own callback without disturbing
     * the loop. addIfAbsent stops the same listener from being told twice.
     */
    private val listeners = CopyOnWriteArrayList<SettingsListener>()

    fun addListener(listener: SettingsListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SettingsListener) {
        listeners.remove(listener)
    }

    /** A fetch ended; [updated] is whether the settings changed. */
    fun onFetched(updated: Boolean) {
        listeners.forEach { it.onSettingsUpdated(updated) }
    }

    /** A fetch failed with [result]. */
    fun onFetchFailed(result: ErrorResult) {
        listeners.forEach { it.onError(result) }
    }

    companion object {
        /**
         * A single eager instance, so listeners registered anywhere hear every reported fetch.
         */
        private val INSTANCE = SettingFetcherImpl()

        @JvmStatic
        fun getInstance(): SettingFetcherImpl = INSTANCE
    }
}
