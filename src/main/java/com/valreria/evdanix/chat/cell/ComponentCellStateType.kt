/*
 * BaseTextCell.getStateType returns one of these to say which part of the answer a cell draws.
 */
package com.valreria.evdanix.chat.cell

/** The kinds of component cell a deep-thinking answer shows: its title, its thinking and its references. */
enum class ComponentCellStateType {
    DEEP_THINK_HEADER_TITLE_CELL,
    DEEP_THINK_CONTENT_CELL,
    DEEP_THINK_REFERENCE_CELL,
}
