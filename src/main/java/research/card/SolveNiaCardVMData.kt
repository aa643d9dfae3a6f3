/*
 * Values bound into a card presenter: message, block position flags, research block, width limit,
 * table-header switch.
 */
package research.card

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchBlock

data class SolveNiaCardVMData(
    val message: Message,
    val isFirstBlockModel: Boolean,
    val isLastBlockModel: Boolean,
    val researchBlock: ResearchBlock?,
    val maxContentWidth: Int,
    val enableTableHeader: Boolean
)
