package com.bytedance.ee.bear.sheet.inputbar.editor

import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment

/** What the sheet's page sends the input bar: the edited cell's content and format, and the toolbar's items. */
class SheetInputData {
    /** The edited cell: its format ("text", "number", "date" ...) and its content in segments. */
    class InputData @JvmOverloads constructor(
        val format: String = "text",
        val segments: List<BaseSegment> = emptyList(),
    )

    /** One item of the input bar's toolbar: its id (a toolbar item's name), whether it stays selected, and its badge. */
    class SheetToolbarItem @JvmOverloads constructor(
        val id: String,
        val isHasSelectedState: Boolean = false,
        val isBadged: Boolean = false,
    )
}
