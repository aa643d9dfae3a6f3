/*
 * Rebuilds its horizontal row on each setColumnsInfo call. Old cells are removed and the width is
 * set from dp. Then the given renderer, or a default adapter over the info's cells, attaches to
 * the layout.
 */
package com.ss.android.lark.widget.columns.view

import android.content.Context
import android.widget.LinearLayout
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.widget.columns.entity.ColumnsInfo
import widget.columns.ColumnsCellRenderer
import widget.columns.SimpleColumnsAdapter

/** Shows a columns block side by side, at most [setColumnsInfo]'s total width (dp) wide. */
class ColumnsViewLinearLayout(context: Context) : LinearLayout(context) {
    var columnsInfo: ColumnsInfo? = null
        private set
    var totalWidthDp: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    /** A null [renderer] renders the cells as plain light text views. */
    fun setColumnsInfo(info: ColumnsInfo, totalWidthDp: Int, renderer: ColumnsCellRenderer?) {
        columnsInfo = info
        this.totalWidthDp = totalWidthDp
        removeAllViews()
        minimumWidth = 0
        // Applied only when layout params already exist; before the view has them they are null
        // and the width is left alone.
        layoutParams?.width = UIUtils.dp2px(context, totalWidthDp)
        (renderer ?: SimpleColumnsAdapter(context, info.cells)).attachTo(this)
    }
}
