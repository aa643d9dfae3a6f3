/*
 * The two places a component cell can take around a message's box.
 */
package com.valreria.evdanix.chat.list.cell.text.cells.base

/** Where a component cell of a message sits: over the message's box or under it. */
enum class CellComponentType {
    TOP_CELL_COMPONENT,
    BOTTOM_CELL_COMPONENT,
}
