package com.ss.android.lark.widget.columns.entity

import android.text.Layout

/** One cell of a columns block: its laid-out rich text and its width in pixels. */
class ColumnsCellData(
    val contentLayout: Layout?,
    val cellWidth: Int,
)
