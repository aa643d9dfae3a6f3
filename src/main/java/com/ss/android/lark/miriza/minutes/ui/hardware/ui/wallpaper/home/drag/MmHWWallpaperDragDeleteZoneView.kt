/*
 * Shows and hides the delete drop target, marks it selected while hovered, and reports its screen
 * bounds for hit tests during a drag.
 */
package com.ss.android.lark.miriza.minutes.ui.hardware.ui.wallpaper.home.drag

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The zone a wallpaper is dragged onto to delete it: shown while a drag runs, selected (hover)
 * while the dragged item is ready to be dropped.
 */
class MmHWWallpaperDragDeleteZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Reused by every bounds query, so frequent checks during a drag allocate no array.
     */
    private val location = IntArray(2)

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
        // Clears hover as well, so the next drag starts unselected.
        isSelected = false
    }

    fun setHover(hover: Boolean) {
        isSelected = hover
    }

    /** Writes the zone's screen bounds to [out]; false while the zone is hidden or not laid out. */
    fun computeDragZoneBounds(out: Rect): Boolean {
        // An unmeasured or hidden zone can't be hit, so callers should skip the drop test when
        // this returns false.
        if (visibility != VISIBLE || width <= 0 || height <= 0) return false
        getLocationOnScreen(location)
        // Example: at screen point (100, 2000) and 300 by 200 pixels, out becomes (100, 2000, 400,
        // 2200).
        out.set(location[0], location[1], location[0] + width, location[1] + height)
        return true
    }
}
