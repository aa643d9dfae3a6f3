package com.ss.android.ad.splash.core

import ad.splash.model.SplashAd

/** Stand-in for the splash ad SDK's preload manager: what a download is fetched for. */
class SplashAdPreloadManager private constructor() {
    /** The ad a download is for and whether it is a preload. */
    class PreloadInfo(val splashAd: SplashAd, val preload: Boolean)

    fun getPreloadInfo(splashAd: SplashAd, preload: Boolean): PreloadInfo = PreloadInfo(splashAd, preload)

    companion object {
        private val instance = SplashAdPreloadManager()

        @JvmStatic
        fun getInstance(): SplashAdPreloadManager = instance
    }
}
