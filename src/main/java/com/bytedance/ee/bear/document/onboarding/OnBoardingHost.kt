/*
 * A contract that a step shows through. The step reads the activity, root view and view finder,
 * then asks for a tip, text or card on a window, and hears back through the optional Callback once
 * that is dismissed.
 */
package com.bytedance.ee.bear.document.onboarding

import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentActivity
import onboarding.tip.OnboardCardConfig
import onboarding.tip.TextData
import tips.OnboardTipConfig

/** Where a document's onboarding steps show: the page's activity and root view, its views by key, and the tip, text and card it shows over a window. */
interface OnBoardingHost {
    fun getActivity(): FragmentActivity

    fun getRootView(): View

    fun getViewFinder(): ViewFinder

    fun showTip(window: Window, config: OnboardTipConfig, callback: Callback?)

    fun showText(window: Window, data: TextData, callback: Callback?)

    fun showCard(window: Window, config: OnboardCardConfig, callback: Callback?)

    /** Finds a page's view by the key its toolbar gives it ("SEARCH" ...). */
    fun interface ViewFinder {
        // Returns null when no view has that key.
        fun findViewByKey(key: String): View?
    }

    /** Told when what was shown is dismissed. */
    fun interface Callback {
        fun onDismissed()
    }
}
