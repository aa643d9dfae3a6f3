/*
 * An eagerly created singleton holding one store, which keeps the latest configuration in a
 * volatile field.
 */
package com.ss.android.lark.larkconfig.userconfig

import userconfig.UserConfigInfo

/** Holds the current user's configuration as the server last handed it down. */
class UserConfigManager private constructor() {
    private val store = UserConfigStore()

    fun getUserConfigStore(): UserConfigStore = store

    class UserConfigStore {
        /**
         * Volatile, so a value set on one thread is visible to readers on other threads; each
         * write replaces the whole value, with no merge.
         */
        @Volatile
        private var info: UserConfigInfo? = null

        /** Null until the server has handed a configuration down. */
        fun getUserConfigInfo(): UserConfigInfo? = info

        /**
         * Passing null returns the store to its empty state.
         */
        fun setUserConfigInfo(info: UserConfigInfo?) {
            this.info = info
        }
    }

    companion object {
        private val instance = UserConfigManager()

        @JvmStatic
        fun getInstance(): UserConfigManager = instance
    }
}
