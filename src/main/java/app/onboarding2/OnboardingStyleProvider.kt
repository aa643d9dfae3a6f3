/*
 * One provider returns the same guide flow host on every call, backed by private shared
 * preferences. A mission is shown through a popup host over the activity's decor view. Shown marks
 * are boolean entries keyed by the mission key, and the debug flag is another entry in the same
 * file.
 */
package app.onboarding2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.callback11.GuideMission
import app.guide.GuideContext
import com.bytedance.ee.bear.document.onboarding.PopupOnBoardingHost

/** Gives the onboarding flow that shows guide missions (registered at the start, looked up through Koin). */
interface OnboardingStyleProvider {
    fun getFlowHost(): GuideFlowHost
}

/**
 * Plays guide missions and keeps which were shown. [isEnabled] is the onboarding debug mode: while it
 * is on, missions show again even when marked shown.
 */
interface GuideFlowHost {
    val isEnabled: Boolean

    fun show(mission: GuideMission<GuideContext>, activity: FragmentActivity)

    fun markShown(key: String)

    fun containsKey(key: String): Boolean
}

/** The program's flow: the shown marks live in the "onboarding_guide" preferences; tips pop up over the page. */
class PrefsOnboardingStyleProvider(context: Context) : OnboardingStyleProvider {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val flowHost = object : GuideFlowHost {
        override val isEnabled: Boolean
            get() = prefs.getBoolean(KEY_DEBUG_MODE, false)

        override fun show(mission: GuideMission<GuideContext>, activity: FragmentActivity) {
            val host = PopupOnBoardingHost(activity, activity.window.decorView)
            mission.show(GuideContext(activity, mission, host))
        }

        override fun markShown(key: String) {
            // apply writes in the background, but the in-memory preferences hold the mark at once,
            // so containsKey sees it immediately.
            prefs.edit().putBoolean(key, true).apply()
        }

        // Checks presence, not value, so a key stored as false still counts as shown.
        override fun containsKey(key: String): Boolean = prefs.contains(key)
    }

    override fun getFlowHost(): GuideFlowHost = flowHost

    companion object {
        const val PREFS_NAME = "onboarding_guide"

        /** The debug switch's key in those preferences. */
        const val KEY_DEBUG_MODE = "onboarding_debug_mode"
    }
}
