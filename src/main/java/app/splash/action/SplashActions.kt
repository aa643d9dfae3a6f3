/*
 * Four actions share the order shouldProceed, onStart, then onEnd or onShow for each key.
 * PreloadAction and ShowAction keep their keys in companion sets, so all instances and threads
 * share one set each. TimingAction keeps start times per instance, and DownloadLogAction only
 * logs.
 */
package app.splash.action

import ad.splash.model.SplashAd
import android.os.SystemClock
import com.ss.android.ad.splash.utils.SplashAdLogger
import splash.download.DownloadInfo2
import splash.download.SplashDownloadParams
import java.util.concurrent.ConcurrentHashMap

/** Refuses a second download of a key while the first is still running. */
class PreloadAction : BaseSplashAction() {
    override fun shouldProceed(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd): Boolean =
        key !in running

    override fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        // Tracks the key even when onStart was reached without asking shouldProceed.
        running.add(key)
    }

    override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        running.remove(key)
    }

    override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        // A failure frees the key too, so the material can be fetched again.
        running.remove(key)
    }

    companion object {
        /** The keys being downloaded, across all starts. */
        val running: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}

/** Keeps the keys whose material arrived, so the splash knows which ads it can show. */
class ShowAction : BaseSplashAction() {
    override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        // Only a successful end marks a key ready; a later failure for that key removes it again.
        ready.add(key)
    }

    override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        ready.remove(key)
    }

    companion object {
        /**
         * Shared by every ShowAction; a key leaves it only through onShow.
         */
        val ready: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}

/** Logs how long each download took, from its start to its end or failure. */
class TimingAction : BaseSplashAction() {
    /**
     * Per instance, so only the action that saw onStart times that key; a second start of the key
     * overwrites the first time.
     */
    private val started = ConcurrentHashMap<String, Long>()

    override fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        // elapsedRealtime counts through deep sleep and ignores wall-clock changes.
        started[key] = SystemClock.elapsedRealtime()
    }

    override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) = finish(key, "success")

    override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) = finish(key, "fail")

    private fun finish(key: String, result: String) {
        // remove makes each start log once, so an end without a start, or a second end, logs
        // nothing. Example: a start at 5,000 ms and an end at 5,320 ms log cost=320ms.
        val start = started.remove(key) ?: return
        SplashAdLogger.log("download $result: key=$key, cost=${SystemClock.elapsedRealtime() - start}ms")
    }
}

/** Logs each download's start and end with its scene. */
class DownloadLogAction : BaseSplashAction() {
    override fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        // A null downloadInfo logs url=null.
        SplashAdLogger.log("download start: key=$key, url=${downloadInfo?.getDownloadUrl()}, scene=${params.scene}")
    }

    override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        SplashAdLogger.log("download end: key=$key, ad=${splashAd.id}")
    }

    override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) {
        SplashAdLogger.log("download failed: key=$key, ad=${splashAd.id}")
    }
}
