/*
 * Holds what a research progress card binds: finish flag, optional process block and its message.
 */
package solvenia

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchProcessBlock

data class SolveNiaProgressCardVmData(
    val isFinished: Boolean,
    val researchProcessBlock: ResearchProcessBlock?,
    val message: Message
)
