package com.ss.android.lark.share.impl.systemshare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

/** A grid as tall as its rows, up to a maximum height (then it scrolls). */
class AdaptiveMaxHeightGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : GridView(context, attrs) {
    private var maxHeight = Int.MAX_VALUE

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val limit = if (maxHeight > 0) maxHeight else 0
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST))
    }
}
