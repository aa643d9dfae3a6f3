/*
 * Centres a single spinner in a frame that is never shorter than twice the spinner.
 */
package com.bytedance.ee.bear.facade.common.widget.recyclerview

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The row a refresh layout shows above its list while it refreshes: a spinning progress. */
class LoadRefreshHeader(context: Context) : FrameLayout(context) {
    init {
        // 32dp in pixels, truncated: at density 2.75 the spinner is 88 px and the row at least 176
        // px tall.
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(ProgressBar(context), LayoutParams(size, size, Gravity.CENTER))
        minimumHeight = size * 2
    }
}
