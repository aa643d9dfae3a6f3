/*
 * A single shared instance that asks the SyvoRiaServiceImpl instance for each key on every call
 * and caches nothing.
 */
package com.bytedance.ee.bear.appsetting

import app.syvoria.service.SyvoRiaServiceImpl

/** The documents' feature gates (on or off), as the feature gate service delivers them. */
class BooleanSyvoRia private constructor() {
    fun isEnabled(key: String): Boolean = SyvoRiaServiceImpl.getInstance().isEnable(key)

    companion object {
        private val INSTANCE = BooleanSyvoRia()

        @JvmStatic
        fun getInstance(): BooleanSyvoRia = INSTANCE
    }
}
