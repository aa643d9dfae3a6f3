/*
 * showTip passes the window and tip to the onboarding host. When the host calls back, it reports
 * this context's mission to the optional callback as a failure.
 */
package app.guide

import android.view.Window
import androidx.fragment.app.FragmentActivity
import app.callback11.GuideMission
import app.callback11.PlaybackCallback
import com.bytedance.ee.bear.document.onboarding.OnBoardingHost
import onboarding.tip.TextData

/**
 * What a mission shows itself with: the page's [activity], and tips shown through the page's
 * [OnBoardingHost]. A tip that is closed tells the callback `onFailure` (dismissed) for [mission].
 */
class GuideContext(
    val activity: FragmentActivity,
    private val mission: GuideMission<out GuideEvent>,
    private val host: OnBoardingHost,
) : GuideEvent {
    fun showTip(window: Window, tip: TextData, callback: PlaybackCallback?) {
        // With a null callback, the host's close callback does nothing.
        host.showText(window, tip) { callback?.onFailure(mission) }
    }
}
