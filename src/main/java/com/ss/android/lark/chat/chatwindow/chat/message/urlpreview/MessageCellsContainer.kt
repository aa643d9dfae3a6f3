/*
 * A FrameLayout with one helper, isChildVisible, which tests a direct child against the
 * container's own area in the container's coordinates.
 */
package com.ss.android.lark.chat.chatwindow.chat.message.urlpreview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The container of a chat window's message cells. A cell counts as visible while it shows and some
 * of it lies inside the container's bounds.
 */
open class MessageCellsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun isChildVisible(child: View): Boolean {
        // A view that is not a direct child, or that is INVISIBLE or GONE, never counts as
        // visible, however it is placed.
        if (child.parent !== this || child.visibility != View.VISIBLE) return false
        val bounds = Rect(child.left, child.top, child.right, child.bottom)
        // Child bounds are in the parent's coordinates. For example, a child spanning 900 to 1100
        // in a container 1000 high overlaps, so it counts; one starting at 1000 only touches the
        // edge, and Rect.intersect returns false.
        return bounds.intersect(0, 0, width, height)
    }
}
