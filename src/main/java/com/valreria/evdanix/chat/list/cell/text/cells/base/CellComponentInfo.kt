/*
 * Pairs a component cell's place with a map of extras; the map sits outside the constructor, so
 * copy() gets a new, empty one.
 */
package com.valreria.evdanix.chat.list.cell.text.cells.base

/**
 * What a component cell's state says of its place ([type]), with what the message's pipeline
 * hands it on the way ([ext], such as the markdown node under "pipe_line_node"). Two infos are
 * equal when their places are.
 */
data class CellComponentInfo(val type: CellComponentType) {
    val ext: MutableMap<String, Any?> = HashMap()
}
