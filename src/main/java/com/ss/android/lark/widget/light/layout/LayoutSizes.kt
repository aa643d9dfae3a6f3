package com.ss.android.lark.widget.light.layout

import android.text.Layout

/** Sizes of a text layout. */
object LayoutSizes {

    /** The height of all the layout's lines, from the first line's top to the last line's bottom. */
    @JvmStatic
    fun getTextHeight(layout: Layout): Int = layout.getLineTop(layout.lineCount)
}
