package com.ss.android.vc.meeting.module.gridcontent

import android.view.View
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener

/**
 * The grid of videos on the meeting screen: one view, made once for the meeting's root of views,
 * laid out for immersed mode and told when the page comes back.
 */
interface GridContentBaseView : ImmersedLayoutListener {
    /** The grid's view, or null before it is built. */
    val view: View?

    fun onPageResumed()
}

/** The view that shows the grid. */
fun GridContentBaseView.getContentView(): View? = view
