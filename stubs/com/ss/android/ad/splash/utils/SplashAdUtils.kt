package com.ss.android.ad.splash.utils

import android.util.Log

/** Stand-in for the splash ad SDK's logger: writes to Android's log. */
object SplashAdLogger {
    @JvmStatic
    fun log(msg: String) {
        Log.i("SplashAdLogger", msg)
    }
}

/** Stand-in for the splash ad SDK's helpers: a download key as a file name, and the preload rule. */
object SplashAdUtils {
    /** The key without surrounding blanks and with path separators replaced, fit for a file name. */
    @JvmStatic
    fun sanitizeKey(key: String?): String = key?.trim()?.replace('/', '_')?.replace('\\', '_') ?: ""

    /** A download runs as a preload when the ad requires it or the scene asks for one. */
    @JvmStatic
    fun shouldUsePreload(preloadRequired: Boolean, preload: Boolean): Boolean = preloadRequired || preload
}
