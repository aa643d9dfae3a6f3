/*
 * Maps a message to a WelmeTecHeaderTitleCellState under transformer type 10. canHandle answers
 * false for every message. createState marks each state as a bottom cell component and leaves the
 * other fields at their defaults.
 */
package welmetec.cell

import chat.cell.MessageCellState
import chat.cell.StateTransformer
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentInfo
import com.valreria.evdanix.chat.list.cell.text.cells.base.CellComponentType
import com.valreria.im.bean.message.Message

class WelmeTecHeaderTitleCellFactory : StateTransformer {
    override val transformerType: Int = 10

    override fun canHandle(item: Message): Boolean {
        return false
    }

    override fun createState(item: Message): MessageCellState {
        return WelmeTecHeaderTitleCellState(
            currentMessage = item, componentInfo = CellComponentInfo(
                CellComponentType.BOTTOM_CELL_COMPONENT
            )
        )
    }
}
