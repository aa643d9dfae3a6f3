/*
 * Starts a splash ad resource download once its key and URL pass checks and every action agrees.
 * start sanitizes the key for startInternal, which calls shouldProceed and then onStart on the
 * caller's action and the shared observers. It then picks a blocking or listener-driven download
 * and reports the result to all of them through one listener.
 */
package splash.download

import ad.splash.model.SplashAd
import app.base2.PreloadCallbacks
import app.splash.action.BaseSplashAction
import app.splash.action.DownloadLogAction
import app.splash.action.PreloadAction
import app.splash.action.ShowAction
import app.splash.action.SplashAction
import app.splash.action.TimingAction
import com.ss.android.ad.splash.core.SplashAdCore
import com.ss.android.ad.splash.core.SplashAdPreloadManager
import com.ss.android.ad.splash.utils.SplashAdLogger
import com.ss.android.ad.splash.utils.SplashAdUtils

object DownloadStarter {

    /**
     * These are created once and reused for every download, and they always run after the caller's
     * action.
     */
    private val observers: Array<BaseSplashAction> = arrayOf(
        PreloadAction(), ShowAction(), TimingAction(), DownloadLogAction())


    private fun startDownload(
        url: String,
        key: String,
        preload: Boolean,
        splashAd: SplashAd,
        listener: PreloadCallbacks.Listener
    ) {
        val preloadInfo =
            SplashAdPreloadManager.getInstance()
                .getPreloadInfo(splashAd, preload)
        // With no core instance this returns without downloading or calling the listener, so the
        // actions get onStart but no later callback.
        if (SplashAdCore.getInstance() == null) return
        SplashAdCore.getInstance()
            .downloadWithListener(
                url, key, preloadInfo, listener)
    }

    private fun downloadAndCheck(
        url: String,
        key: String,
        preload: Boolean,
        splashAd: SplashAd,
        listener: PreloadCallbacks.Listener
    ) {
        val preloadInfo =
            SplashAdPreloadManager.getInstance()
                .getPreloadInfo(splashAd, preload)
        if (SplashAdCore.getInstance() == null) return
        // This runs on the calling thread, and a thrown exception counts as a failed download, so
        // onFail runs instead of the exception propagating.
        val preloadSuc = runCatching {
            SplashAdCore.getInstance().downloadBlocking(url, key, preloadInfo)
        }.getOrDefault(false)
        if (preloadSuc) {
            listener.onSuccess()
        } else {
            listener.onFail()
        }
    }

    /**
     * A null info, or a sanitized key that comes back null, gives an empty string, which
     * startInternal then rejects.
     */
    private fun getKeyOrEmpty(downloadInfo: DownloadInfo2?): String {
        return downloadInfo?.run { SplashAdUtils.sanitizeKey(getKey()) }
            ?: run { "" }
    }

    fun start(
        downloadInfo: DownloadInfo2?,
        params: SplashDownloadParams,
        splashAd: SplashAd,
        action: SplashAction?
    ) {
        startInternal(
            downloadInfo = downloadInfo,
            key = getKeyOrEmpty(downloadInfo),
            params = params,
            splashAd = splashAd,
            action = action
        )
    }

    fun startInternal(
        downloadInfo: DownloadInfo2?,
        key: String?,
        params: SplashDownloadParams,
        splashAd: SplashAd,
        action: SplashAction?
    ) {
        // Both the sanitized key and the raw key from downloadInfo must be non-blank, so a raw key
        // that sanitizes to blank stops here.
        if (key.isNullOrBlank()) {
            SplashAdLogger.log("Not Start Download：download info is null.")
            return
        }
        if (downloadInfo?.getKey().isNullOrBlank()) {
            SplashAdLogger.log("Not Start Download：download info is null.")
            return
        }
        val url = downloadInfo?.getDownloadUrl()
        if (url.isNullOrBlank()) {
            SplashAdLogger.log("Not Start Download：download url is null.")
            return
        }
        // With a null action this holds just the four observers. any stops at the first refusal,
        // so later shouldProceed calls and every onStart are skipped.
        val allAction = listOfNotNull(action) + observers
        if (allAction.any { !it.shouldProceed(downloadInfo, key, params, splashAd) }) {
            SplashAdLogger.log("Not Start Download：Observer not allow download.")
            return
        }
        allAction.forEach { it.onStart(downloadInfo, key, params, splashAd) }

        val listener = object : PreloadCallbacks.Listener {
            override fun onSuccess() {
                allAction.forEach { it.onEnd(downloadInfo, key, params, splashAd) }
            }

            override fun onFail() {
                allAction.forEach { it.onShow(downloadInfo, key, params, splashAd) }
            }
        }

        // scene 1 downloads as preload
        val preload: Boolean = params.scene == 1
        // When shouldUsePreload returns false, the download blocks and the listener is called
        // before this method returns; otherwise the core is given the listener to call.
        if (!SplashAdUtils.shouldUsePreload(splashAd.isPreloadRequired, preload)) {
            downloadAndCheck(url, key, preload, splashAd, listener)
        } else {
            startDownload(url, key, preload, splashAd, listener)
        }
    }

}
