/*
 * Keeps an ordered list of StackContainer levels that mirrors this layout's children. push appends
 * a full-size level drawn over the rest, pop removes the last one, and topStackContainer reads the
 * last, or null when empty.
 */
package com.bytedance.ee.bear.renvilix.itemview.stack

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * A record's item view as a stack of levels (a record, a linked record over it, ...): each level is
 * a [StackContainer] over the one below; the top one takes what opens next.
 */
class ItemViewStackContainer(context: Context) : FrameLayout(context) {

    /** One level of the stack, with the full-screen view shown over it (null for none). */
    class StackContainer(context: Context) : FrameLayout(context) {
        /**
         * Only stored here; this class neither reads it nor adds it as a child.
         */
        var fullScreenView: View? = null
    }

    /**
     * Kept in the same order as the child views, so the last entry is the level drawn on top.
     */
    private val levels = ArrayList<StackContainer>()

    val topStackContainer: StackContainer?
        get() = levels.lastOrNull()

    /** Opens a new level over the others. */
    fun push(): StackContainer = StackContainer(context).also {
        levels.add(it)
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Closes the top level; false when there is none. */
    fun pop(): Boolean {
        // Popping an empty stack changes nothing and returns false.
        val top = levels.removeLastOrNull() ?: return false
        removeView(top)
        return true
    }
}
