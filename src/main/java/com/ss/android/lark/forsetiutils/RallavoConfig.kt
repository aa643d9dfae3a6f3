/*
 * Decides from the screen's smallest width in dp alone. isEnableRallavo checks the application
 * context, while shouldEnableForActivity also requires a FragmentActivity; both go through
 * isLargeScreen.
 */
package com.ss.android.lark.forsetiutils

import android.content.Context
import android.content.res.Configuration
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.utils.LarkContext

/**
 * Whether pages open through the Rallavo router (in-window pages and floating panels on a large
 * screen) rather than as activities of their own. It is on for a large-screen (tablet) layout.
 */
object RallavoConfig {

    private const val LARGE_SCREEN_MIN_WIDTH_DP = 600

    @JvmStatic
    fun isEnableRallavo(): Boolean = isLargeScreen(LarkContext.getApplication())

    /** A page opened from [context] goes through the router: a large screen and an activity that hosts fragments. */
    @JvmStatic
    fun shouldEnableForActivity(context: Context): Boolean =
        context is FragmentActivity && isLargeScreen(context)

    private fun isLargeScreen(context: Context?): Boolean {
        // A null context or missing resources counts as not large.
        val configuration = context?.resources?.configuration ?: return false
        // An undefined width counts as not large; for example, 600 dp or more passes and 599 does
        // not.
        return configuration.smallestScreenWidthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED &&
            configuration.smallestScreenWidthDp >= LARGE_SCREEN_MIN_WIDTH_DP
    }
}
