/*
 * A FrameLayout holding a header view, hidden at first, that places itself from the state and
 * heights given to updateLayout.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ee.bear.renvilix.core.infoarch.InfoArchState

/**
 * The catalog of a table's blocks, beside the page: it shows its own header while the drawer is
 * open, and is laid out [width] wide below the app bar, the header and the top bar.
 */
class BlockCatalogContainer(context: Context) : FrameLayout(context) {
    val header: View = View(context)

    init {
        // Added with zero height; GONE also takes it out of layout.
        addView(header, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        header.visibility = View.GONE
    }

    fun setHeaderVisible(visible: Boolean) {
        header.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sizes the catalog: [width] wide, starting [appBarOffset] + [headerHeight] + [topHeight] from the top while open. */
    fun updateLayout(state: InfoArchState, appBarOffset: Int, headerHeight: Int, topHeight: Int, width: Int) {
        // Keeps existing margin params, otherwise starts new ones with full height. Open with an
        // app bar of 120, a header of 48 and a top bar of 24 gives a top margin of 192; closed
        // gives 24.
        val params = (layoutParams as? MarginLayoutParams) ?: MarginLayoutParams(width, LayoutParams.MATCH_PARENT)
        params.width = width
        params.topMargin = if (state.drawerOpen) appBarOffset + headerHeight + topHeight else topHeight
        layoutParams = params
    }
}
