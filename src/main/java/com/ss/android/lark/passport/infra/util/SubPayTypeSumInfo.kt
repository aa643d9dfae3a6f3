/*
 * Reads one feature switch by its fixed key.
 */
package com.ss.android.lark.passport.infra.util

import android.content.Context
import app.featureflags.FeatureSwitches

/** Whether sign-in pages may read the device's system info (a feature gate). */
object SubPayTypeSumInfo {
    private const val KEY = "passport.sso.system_info"

    /**
     * The answer comes from FeatureSwitches alone and is read again on every call.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = FeatureSwitches.isEnabled(KEY)
}
