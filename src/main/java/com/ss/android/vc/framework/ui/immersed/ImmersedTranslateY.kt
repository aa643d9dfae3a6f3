/*
 * Moves a view through translationY by its own height over 200 ms, first cancelling any property
 * animation still running on it.
 */
package com.ss.android.vc.framework.ui.immersed

import android.view.View

/**
 * Slides a top view up out of sight (by its height) when the meeting turns immersed, and back to
 * its place when it leaves immersed mode.
 */
object ImmersedTranslateY : ImmersedTransform {
    const val DEFAULT_DURATION = 200L

    override fun apply(view: View, immersed: Boolean) {
        // The height is read when apply runs. A view 120 px tall goes to -120, and a view not yet
        // laid out, with height 0, doesn't move.
        val target = if (immersed) -view.height.toFloat() else 0f
        view.animate().cancel()
        view.animate().translationY(target).setDuration(DEFAULT_DURATION).start()
    }
}
