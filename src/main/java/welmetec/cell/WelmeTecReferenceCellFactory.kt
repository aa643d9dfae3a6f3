/*
 * Maps a message to a WelmeTecReferenceCellState under transformer type 11. canHandle answers
 * false for every message. createState marks each state as a bottom cell component and leaves
 * searchReferences null.
 */
package welmetec.cell

import chat.cell.MessageCellState
import chat.cell.StateTransformer
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentInfo
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentType
import com.valreria.im.bean.message.Message

class WelmeTecReferenceCellFactory : StateTransformer {
    override val transformerType: Int = 11

    override fun canHandle(item: Message): Boolean {
        return false
    }

    override fun createState(item: Message): MessageCellState {
        return WelmeTecReferenceCellState(
            currentMessage = item, componentInfo = CellComponentInfo(
                CellComponentType.BOTTOM_CELL_COMPONENT
            )
        )
    }
}
