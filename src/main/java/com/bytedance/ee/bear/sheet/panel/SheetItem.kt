package com.bytedance.ee.bear.sheet.panel

/** One row of a sheet panel, as the sheet's page sends it: its id, the text shown, the value sent back on a click, and whether it may be clicked. */
open class SheetItem @JvmOverloads constructor(
    val id: String,
    val text: String? = null,
    val value: String? = null,
    val isEnable: Boolean = true,
)
