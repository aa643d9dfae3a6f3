package rentalin

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchBlock

/**
 * Fields are private and exposed through getters. isFirstBlockModel and isLastBlockModel have no
 * getter, but they still count in equals and hashCode.
 */
data class SolveNiaCardViewInput(
    private val message: Message,

    /**
     * 是否是第一个 BlockModel 对应的 View
     */
    private val isFirstBlockModel: Boolean,

    /**
     * 是否是最后一个 BlockModel 对应的 View
     */
    private val isLastBlockModel: Boolean,

    private val researchBlock: ResearchBlock?,
    private val maxContentWidth: Int,
    private val enableTableHeader: Boolean
) {
    fun getMessage(): Message = message
    /**
     * When this is null, SolveNiaCardView.bind does nothing.
     */
    fun getResearchBlock(): ResearchBlock? = researchBlock
    fun getMaxContentWidth(): Int = maxContentWidth
    fun isTableHeaderEnabled(): Boolean = enableTableHeader
}
