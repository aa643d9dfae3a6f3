package com.ss.android.lark.search.ui.result.view

import android.content.Context

/** Layout sizes of the search result views in the display's pixels. */
object LayoutUnits {
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
