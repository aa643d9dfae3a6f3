package com.valreria.evdanix.chat.list.cell.text.cells.base

/** The content cell's name for its component info. */
typealias CellState = CellComponentInfo
