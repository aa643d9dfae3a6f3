package chat.solvenia

import com.valreria.im.bean.message.block.ResearchProcessBlock

/** What a deep research's progress card shows: whether the research has finished, and its progress block. */
data class SolveNiaProgressCardViewInput(
    val finished: Boolean,
    val researchProcessBlock: ResearchProcessBlock?,
)
