/*
 * Runs DownloadStarter.start against a recording splash action and checks which hooks it calls. A
 * download must first pass the input checks, the action's shouldProceed veto, and the shared
 * PreloadAction.running set of keys in progress. Only then are onStart and an outcome hook called.
 * Both tests leave the running set empty, because it is shared between tests.
 */
package splash.download

import ad.splash.model.SplashAd
import app.splash.action.BaseSplashAction
import app.splash.action.PreloadAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadStarterTest {
    private class Recorder(private val allow: Boolean = true) : BaseSplashAction() {
        val events = mutableListOf<String>()
        /**
         * The fake labels onShow as "fail", so each "fail key" entry in the expected lists is
         * recorded by onShow.
         */
        override fun shouldProceed(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) = allow
        override fun onStart(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) { events += "start $key" }
        override fun onEnd(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) { events += "end $key" }
        override fun onShow(downloadInfo: DownloadInfo2?, key: String, params: SplashDownloadParams, splashAd: SplashAd) { events += "fail $key" }
    }

    private fun info(key: String?, url: String?) = object : DownloadInfo2 {
        override fun getKey() = key
        override fun getDownloadUrl() = url
    }

    @Test
    fun aDownloadStartsEveryActionAndEndsAsFailedWithNoAdServer() {
        // Scenes 0 and 1 must both give the same start-then-fail sequence.
        for (scene in listOf(0, 1)) {
            val action = Recorder()
            DownloadStarter.start(info(" ads/1 ", "https://ads.invalid/1.png"), SplashDownloadParams(scene, false), SplashAd(7, false), action)
            // The key is sanitised; the ad server can't be reached, blocking or not, so the download fails.
            assertEquals(listOf("start ads_1", "fail ads_1"), action.events)
        }
        // Nothing is left in the running set once the downloads have failed.
        assertTrue(PreloadAction.running.isEmpty())
    }

    @Test
    fun aBlankKeyOrUrlOrAVetoStartsNothing() {
        val params = SplashDownloadParams(0, false)
        // Each of these is rejected before any hook runs: a null info, a key made only of blank
        // space, and an empty URL.
        for (bad in listOf(null, info(" ", "https://ads.invalid/1.png"), info("k", ""))) {
            val action = Recorder()
            DownloadStarter.start(bad, params, SplashAd(), action)
            assertTrue(action.events.isEmpty())
        }
        val veto = Recorder(allow = false)
        DownloadStarter.start(info("k", "https://ads.invalid/1.png"), params, SplashAd(), veto)
        assertTrue(veto.events.isEmpty())

        // A key that is already downloading is not started twice.
        PreloadAction.running.add("busy")
        val second = Recorder()
        DownloadStarter.start(info("busy", "https://ads.invalid/2.png"), params, SplashAd(), second)
        assertTrue(second.events.isEmpty())
        // The running set is shared static state, so the added key is cleared for later tests.
        PreloadAction.running.clear()
    }
}
