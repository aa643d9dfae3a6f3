/*
 * Renders a deep-research block by creating one FeedPanelView for each holder and binding it with
 * view data built from the block model. createView must run before bindBlock, because binding goes
 * through the stored view and is skipped while that view is null. A lazily created bridge gives
 * the card values from the host, such as the bot model, the conversation id and the chat params.
 * Each of these is read fresh through the stored BlockDetailConfig every time it is accessed.
 */
package research.block

import android.view.View
import android.view.ViewGroup
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import app.data.intpair.IntPair
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel
import com.valreria.mainbot.impl.R
import feed.view.FeedPanelView
import research.card.SolveNiaCardVMData
import research.card.ResearchCardHost

class ResearchBlockHolder: BlockRenderer<ResearchBlockBizModel>() {
    override fun getRendererName(): String {
        return "ResearchBlockHolder"
    }

    private var dependencies: BlockDetailConfig? = null
    private var researchView: FeedPanelView? = null

    override fun createView(parent: ViewGroup): View {
        return FeedPanelView(parent.context).also {
            researchView = it
        }.getView()
    }

    override fun createMargins(model: ResearchBlockBizModel): Insets2 {
        return BlockSpacing.getDefaultMargins(model)
    }

    override fun bindBlock(model: ResearchBlockBizModel) {
        // This must be stored before buildViewData runs, because enableTableHeader reads it; the
        // bridge's getters read it as well.
        dependencies = BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
        researchView?.bind(buildViewData(model), bridge)
    }

    private val bridge by lazy { ResearchBlockBridge(this)  }

    /**
     * maxContentWidth falls back to 0 and enableTableHeader falls back to false when their lookups
     * yield null.
     */
    private fun buildViewData(model: ResearchBlockBizModel): SolveNiaCardVMData {
        return SolveNiaCardVMData(
            message = model.getMessage(),
            isFirstBlockModel = model.isRoot(),
            isLastBlockModel = model.isLastSibling(),
            researchBlock = model.getBlock().content?.researchBlock,
            maxContentWidth = BlockRendererUtils.findViewModel(this, IntPair::class.java)?.first ?: 0,
            enableTableHeader = dependencies?.host?.getChatStateProvider()?.invoke()?.isTableHeaderEnabled() ?: false,
        )
    }

    class ResearchBlockBridge(private val holder: ResearchBlockHolder): ResearchCardHost {
        override val botModel: BotModel? get() {
            return holder.dependencies?.host?.getBotModelProvider()?.invoke()
        }

        override val shownCardKeys: MutableSet<Any>? get() {
            val chatRecyclerView = holder.dependencies?.host?.getChatApi()?.getBubbleConfig()?.getRecyclerView()
            // The set is shared through a tag on the chat recycler view. This yields null when the
            // view is missing or when its tag is not a MutableSet.
            return (chatRecyclerView?.getTag(R.id.recycler_report_tag) as? MutableSet<Any>)
        }

        override val conversationId: Long? get() {
            return holder.dependencies?.host?.getMessageProvider()?.invoke()?.getUniqueChatKey()
        }

        override val chatParam: ChatParam? get() {
            return holder.dependencies?.host?.getChatParamProvider()?.invoke()
        }

        override fun onCardShown() {
            holder.dependencies?.host?.getLongClickHandler()?.performLongClick()
        }

    }
}
