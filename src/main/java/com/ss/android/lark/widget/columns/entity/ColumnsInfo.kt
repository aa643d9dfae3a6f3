package com.ss.android.lark.widget.columns.entity

/** A columns block in a rich text: its plain text (what copying gives) and its cells. */
class ColumnsInfo(
    val text: String?,
    val cells: List<ColumnsCellData>? = null,
)
