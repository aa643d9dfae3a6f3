/*
 * Renders a research progress card block inside a chat. createView creates a ContentPanel and
 * keeps it, and bindData later fills that panel from the block and its message. Data and callbacks
 * pass through ResearchProgressActions, whose getters read the holder's BlockDetailConfig at each
 * access. Because of this, they reflect the most recent bindData and return null before the first
 * bind or when any link in the host chain is absent. bindData depends on createView having run
 * first, or else the panel is null and binding is skipped.
 */
package research.ui

import android.view.View
import android.view.ViewGroup
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.chat.block.BlockDetailConfig
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel
import com.valreria.mainbot.impl.R
import solvenia.SolveNiaProgressCardVmData
import solvenia.ResearchHost
import content.panel.ContentPanel
import app.chat.textblock.ResearchProcessBlockBizModel

class ResearchProgressCardBlockHolder : BlockRenderer<ResearchProcessBlockBizModel>() {
    
    private var researchController: BlockDetailConfig? = null
    private var chatCardView: ContentPanel? = null

    override fun getRendererName(): String {
        return "ResearchProgressCardBlockHolder"
    }

    override fun createView(parent: ViewGroup): View {
        // The caller receives the panel's rootView, while the panel itself is kept so that
        // bindData can bind into it.
        return ContentPanel(parent.context).also {
            chatCardView = it
        }.rootView
    }

    override fun onRecycle() {
        super.onRecycle()
    }

    override fun createMargins(block: ResearchProcessBlockBizModel) = BlockSpacing.getDefaultMargins(block)


    /**
     * Created once per holder and reused for every bind; it keeps no state of its own and reads
     * the holder's fields on demand.
     */
    private val actions by lazy { ResearchProgressActions(this) }

    override fun bindData(biz: ResearchProcessBlockBizModel) {
        // The view model is looked up again on every bind, replacing any earlier one.
        researchController = BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
        chatCardView?.bind(buildCardData(biz), actions)
    }

    private fun buildCardData(biz: ResearchProcessBlockBizModel): SolveNiaProgressCardVmData {
        return SolveNiaProgressCardVmData(
            isFinished = biz.block.isFinish,
            researchProcessBlock = biz.block.content?.getResearchProcessBlock(),
            message = biz.message
        )
    }

    class ResearchProgressActions(
        private val holder: ResearchProgressCardBlockHolder
    ) : ResearchHost {

        override val botModel: BotModel? get() {
            return holder.researchController?.host?.getBotModelProvider()?.invoke()
        }

        /**
         * The recycler view's tag is read as a set. as? gives null if the tag is missing or is not
         * a MutableSet, and the element type is not checked at runtime because of erasure.
         */
        override val shownCardIds: MutableSet<Any>? get() {
            return holder.researchController?.host
                ?.getChatApi()?.getBubbleConfig()?.getRecyclerView()
                ?.getTag(R.id.recycler_report_tag) as? MutableSet<Any>
        }

        override val chatId: Long? get() {
            return holder.researchController?.host
                ?.getMessageProvider()?.invoke()?.getUniqueChatKey()
        }

        /**
         * A click on the card is forwarded as a long click on the host's handler.
         */
        override fun notifyCardClicked() {
            holder.researchController?.host
                ?.getLongClickHandler()?.performLongClick()
        }

        override val chatParam: ChatParam? get() {
            return holder.researchController?.host?.getChatParamProvider()?.invoke()
        }
    }

}
