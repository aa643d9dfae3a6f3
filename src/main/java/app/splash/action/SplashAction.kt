/*
 * Each hook gets the same four arguments: the download's info, which may be null, the key naming
 * the material, the params and the ad. BaseSplashAction gives every hook an allowing or do-nothing
 * default, so an action overrides only the events it uses.
 */
package app.splash.action

import ad.splash.model.SplashAd
import splash.download.DownloadInfo2
import splash.download.SplashDownloadParams

/**
 * Watches a splash material download: it may veto it ([shouldProceed]), then hears its start, its
 * successful end ([onEnd]) or its failure ([onShow], after which the splash shows without it).
 */
interface SplashAction {
    fun shouldProceed(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd): Boolean

    fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd)

    fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd)

    /**
     * This is the failure call; the actions here use it to undo what onStart or onEnd recorded.
     */
    fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd)
}

/** An action that allows every download and does nothing on its events unless it overrides them. */
abstract class BaseSplashAction : SplashAction {
    override fun shouldProceed(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd): Boolean = true

    override fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {}

    override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {}

    override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {}
}
