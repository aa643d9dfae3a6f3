/*
 * Reads strings from the application context, so no activity is needed to resolve them.
 */
package com.ss.android.vc.common.utils

import com.ss.android.vc.dependency.AppContextProvider

/** The meeting's resources, read in the application's context. */
object ResourceUtils2 {
    @JvmStatic
    fun getString(resId: Int): String = AppContextProvider.getAppContext().getString(resId)
}
