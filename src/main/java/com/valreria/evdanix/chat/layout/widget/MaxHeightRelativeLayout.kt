/*
 * Caps the measured height by rewriting the height spec before RelativeLayout measures.
 */
package com.valreria.evdanix.chat.layout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

/** A RelativeLayout no taller than its max height; a negative max height sets no cap. */
open class MaxHeightRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {

    private var maxHeight: Int = -1

    fun setMaxHeight(maxHeight: Int) {
        // Only an actual change triggers a new layout pass.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight
            requestLayout()
        }
    }

    fun getMaxHeight(): Int = maxHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        // A negative value (the default is -1) means no cap; zero is a real cap of 0 px.
        if (maxHeight >= 0) {
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            // UNSPECIFIED becomes AT_MOST the max; otherwise the size becomes min(size, max) and
            // the mode is kept. For example, EXACTLY 900 with a max of 600 measures as EXACTLY
            // 600.
            heightSpec = when (View.MeasureSpec.getMode(heightMeasureSpec)) {
                View.MeasureSpec.UNSPECIFIED -> View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                else -> View.MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), View.MeasureSpec.getMode(heightMeasureSpec))
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
