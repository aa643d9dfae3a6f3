/*
 * Caps the list's height by rewriting the height spec it is measured with.
 */
package com.ss.android.lark.todo.impl.features.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list that grows with its rows up to [setMaxHeight] pixels (0: no limit), then scrolls. */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // Without a new layout pass the new limit would wait for the next measure.
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // AT_MOST lets the list measure shorter than the limit but never taller. While a limit is
        // set, the parent's own height spec is replaced, not combined with it.
        val limited = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, limited)
    }
}
