/*
 * A TextView that switches between a line limit and no limit, with a matching end drawable. Every
 * setter and onClick ends in update(), which derives maxLines and the drawable from isExpanded
 * alone, so the setters can be called in any order.
 */
package com.ss.android.lark.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most its collapsed line limit until clicked, then all of it; a click
 * again collapses it. The drawable at its end shows the state: the collapse drawable while
 * collapsed, the expand drawable while expanded.
 */
open class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs), View.OnClickListener {

    /**
     * Defaults to no limit, so nothing is cut until setMaxCollapsedLines is called.
     */
    private var maxCollapsedLines = Int.MAX_VALUE
    private var collapseDrawable: Drawable? = null
    private var expandDrawable: Drawable? = null

    var isExpanded = false
        private set

    fun setMaxCollapsedLines(lines: Int) {
        maxCollapsedLines = lines
        update()
    }

    fun setCollapseDrawable(drawable: Drawable?) {
        collapseDrawable = drawable
        update()
    }

    fun setExpandDrawable(drawable: Drawable?) {
        expandDrawable = drawable
        update()
    }

    override fun onClick(v: View?) {
        // With 3 collapsed lines, a collapsed view shows 3 lines; after onClick it shows all of
        // them.
        isExpanded = !isExpanded
        update()
    }

    private fun update() {
        maxLines = if (isExpanded) Int.MAX_VALUE else maxCollapsedLines
        val end = if (isExpanded) expandDrawable else collapseDrawable
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // to its intrinsic size first.
        end?.setBounds(0, 0, end.intrinsicWidth, end.intrinsicHeight)
        // Start, top and bottom are passed as null, so any other compound drawables are cleared.
        setCompoundDrawablesRelative(null, null, end, null)
    }
}
