/*
 * The callbacks a card implements for its cells: edit start and end name the cell, and value
 * changes carry both the model and the raw edited value.
 */
package celldelegate

import card.cell.CellEditListener
import renvilix.cell.field.FieldCellModel

/** The card a cell sits in: told when the cell starts and ends editing, and of the values it sets. */
interface CellDelegate {
    fun onCellEditStart(cell: CellEditListener)

    fun onCellEditEnd(cell: CellEditListener)

    /** The cell's [model] now holds a new value, edited as [rawValue] (null when cleared). */
    fun onCellValueChanged(model: FieldCellModel<*>, rawValue: Any?)
}
