/*
 * Transformer of type 9 that wraps a message in a WelmeTecContentCellState; accepts returns false
 * for every message.
 */
package welmetec.cell

import chat.cell.StateTransformer
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentType
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellState
import com.valreria.im.bean.message.Message

class WelmeTecContentCellFactory : StateTransformer {
    private val cellType: Int = 9

    override val transformerType: Int
        get() = this.cellType

    override fun accepts(message: Message): Boolean {
        return false
    }

    /**
     * Each call builds a fresh CellState with BOTTOM_CELL_COMPONENT, so no two states share
     * params.
     */
    override fun createCellState(message: Message): WelmeTecContentCellState {
        return WelmeTecContentCellState(message, CellState(CellComponentType.BOTTOM_CELL_COMPONENT))
    }
}
