package com.ss.android.lark.biz.im.api.extension.cell

/** How a pin cell extension draws its rows. */
enum class PinCellUIType {
    /** The extension makes the whole row's holder. */
    PIN_CELL_CUSTOMIZE,

    /** The extension makes only the content; the pin list puts the common frame around it. */
    PIN_CELL_CONTENT
}
