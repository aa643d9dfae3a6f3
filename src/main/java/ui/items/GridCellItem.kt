/*
 * Holds a grid cell's id, row, column and span; getObjects returns them in that order.
 */
package ui.items

import params.ParamsBase

class GridCellItem(
     val id: Int,
     val row: Int,
     val column: Int,
     val columnSpan: Int
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(id, row, column, columnSpan)
    }
}
