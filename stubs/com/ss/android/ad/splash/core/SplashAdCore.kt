package com.ss.android.ad.splash.core

import app.base2.PreloadCallbacks

/**
 * Stand-in for the splash ad SDK's core (it downloads ad material from the ad server). No ad
 * server is reachable here: every download fails.
 */
class SplashAdCore private constructor() {
    /** Starts a download of [url] under [key]; the listener hears its end (here: failed). */
    fun downloadWithListener(url: String, key: String, preloadInfo: SplashAdPreloadManager.PreloadInfo, listener: PreloadCallbacks.Listener) {
        listener.onFail()
    }

    /** Downloads [url] under [key] and answers whether the material arrived (here: never). */
    fun downloadBlocking(url: String, key: String, preloadInfo: SplashAdPreloadManager.PreloadInfo): Boolean = false

    companion object {
        private val instance = SplashAdCore()

        @JvmStatic
        fun getInstance(): SplashAdCore = instance
    }
}
