/*
 * Shared helpers for the realtime subtitle panel.
 */
package com.ss.android.vc.meeting.module.subtitle.realtime.mvp

import android.view.View

object RealtimeSubtitleUtils {
    /** Shows the subtitle panel, faded in when [animate]. */
    @JvmStatic
    fun show(view: RealtimeSubtitleView, animate: Boolean) {
        view.visibility = View.VISIBLE
        if (animate) {
            // Alpha starts at 0 so the fade begins from transparent, even when the panel already
            // shows.
            view.alpha = 0f
            view.animate().alpha(1f).start()
        } else {
            view.alpha = 1f
        }
    }
}
