/*
 * Adds full-size FrameLayout containers to a view mode's root and hands them back, reusing the one
 * passed in. Both functions return the existing container untouched when it is already in the
 * root, detach it from any other parent before adding it, and create a new frame from the root's
 * context only when none is passed. They differ only in where the container goes among the root's
 * children.
 */
package com.ss.android.vc.meeting.module.viewmode.thumbnail

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.vc.base.platform.impl.Logger

/**
 * The containers the view modes (thumbnail and speaker) put shared content in over their root: a
 * full-size frame, added once to the root and kept while it is there.
 */
object ThumbnailModeViewControl {
    /**
     * [existing] when it is still in [root], else a new frame added on top of [root]; null without
     * a root.
     */
    @JvmStatic
    fun createContainer(tag: String, root: FrameLayout?, existing: FrameLayout?): FrameLayout? {
        // Without a root, nothing is added and the existing container, possibly null or under
        // another parent, comes back as is.
        if (root == null) return existing
        // Already in the root, so repeated calls neither re-add it nor log.
        if (existing != null && existing.parent === root) return existing
        (existing?.parent as? android.view.ViewGroup)?.removeView(existing)
        val container = existing ?: FrameLayout(root.context)
        // With no index, the container is appended, so it draws above every child already in the
        // root.
        root.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Logger.logInfo(tag, "[createContainer]", "added to root")
        return container
    }

    /** The share content's container: like [createContainer], placed under the float window (index 1). */
    @JvmStatic
    fun createShareContainer(tag: String, root: FrameLayout?, existing: FrameLayout?): FrameLayout? {
        if (root == null) return existing
        if (existing != null && existing.parent === root) return existing
        (existing?.parent as? android.view.ViewGroup)?.removeView(existing)
        val container = existing ?: FrameLayout(root.context)
        // minOf keeps the index valid: an empty root gets the container at 0, and a root with
        // children a and b gets it between them, above the first child and below the rest.
        root.addView(container, minOf(1, root.childCount), FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        Logger.logInfo(tag, "[createShareContainer]", "added to root")
        return container
    }
}
