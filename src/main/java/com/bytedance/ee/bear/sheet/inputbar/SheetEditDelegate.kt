/*
 * Two entry points for one update: a plain one for ordinary cell edits, and one that adds the
 * formula's cursor data. WebSheetEditDelegate sends both as the same event.
 */
package com.bytedance.ee.bear.sheet.inputbar

import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment

/**
 * Where the input bar's edits of a cell go. [cellType] says how the edit ends (1: done, 3: the date
 * type changed, 4: next cell); a formula also carries its selection, the edit's source and
 * whether an input method is composing.
 */
interface SheetEditDelegate {
    fun updateSheetEdit(cellType: Int, segments: List<BaseSegment>, format: String?, dateType: String?, cellInfo: String?)

    /**
     * Takes every parameter of updateSheetEdit, and the formula fields travel alongside them.
     */
    fun updateSheetEditWithFormulaMeta(
        cellType: Int,
        segments: List<BaseSegment>,
        format: String?,
        dateType: String?,
        cellInfo: String?,
        selectionStart: Int,
        selectionEnd: Int,
        source: String,
        hasComposing: Boolean,
    )
}
