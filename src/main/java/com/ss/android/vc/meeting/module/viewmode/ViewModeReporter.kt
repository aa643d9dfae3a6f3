/*
 * Writes a fixed-format content description onto the view-mode views. Each call overwrites
 * whatever description the view had, and a null view is left alone.
 */
package com.ss.android.vc.meeting.module.viewmode

import android.view.View

/**
 * Marks the view-mode screens' views with what they show (their content description), so the
 * screen readers and UI automation can tell the main view, the floating view and the grid apart.
 */
object ViewModeReporter {
    /** Marks the root with the shown content [type], whether it is in focus, and which view is main. */
    @JvmStatic
    fun markRoot(root: View?, inFocus: Boolean, type: String, contentIsMain: Boolean) {
        root ?: return
        // Example: markRoot(root, true, "speaker", false) gives
        // "view_mode:speaker;focus:true;main:float".
        root.contentDescription = "view_mode:$type;focus:$inFocus;main:${if (contentIsMain) "content" else "float"}"
    }

    @JvmStatic
    fun markMainView(view: View?, type: String) {
        view?.contentDescription = "main_view:$type"
    }

    @JvmStatic
    fun markFloatView(view: View?, type: String) {
        view?.contentDescription = "float_view:$type"
    }

    /** Marks the grid page, and whether something is shared beside it. */
    @JvmStatic
    fun reportGridPage(view: View?, isSharing: Boolean) {
        // Example: a grid page beside a share reads "grid_page;sharing:true".
        view?.contentDescription = "grid_page;sharing:$isSharing"
    }
}
