/*
 * Renders a real-name-verified block in a chat list. createView builds a RealNameVerifiedView,
 * keeps it in contentView and returns its view at full width and a fixed height from DpSizes.
 * renderBlock wraps the model's message in a MessageHolder and binds it to that view, together
 * with a chat context built from the view's context and the BlockDetailConfig found for this
 * renderer. createView must run before renderBlock.
 */
package realname

import android.view.View
import android.view.ViewGroup
import app.base.text.DpSizes
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import bot.chat.BotChatContextImpl
import chat.validation.MessageHolder
import realnameview.RealNameVerifiedView

class RealNameVerifiedBlockHolder : BlockRenderer<RealNameVerifiedBlockModel>() {
    /**
     * Set only in createView; while it is null, renderBlock skips binding.
     */
    private var contentView: RealNameVerifiedView? = null
    override fun getRendererName(): String {
        return "RealNameVerifiedBlockHolder"
    }

    override fun createView(parent: ViewGroup): View {
        val context = parent.context
        val realNameVerifiedView = RealNameVerifiedView(context).also {
            contentView = it
        }
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DpSizes.getDp44Px()
        )
        val view = realNameVerifiedView.view
        view.layoutParams = lp
        return view
    }

    override fun createMargins(blockBizModel: RealNameVerifiedBlockModel): Insets2 {
        return BlockSpacing.getDefaultMargins(blockBizModel)
    }

    override fun renderBlock(blockBizModel: RealNameVerifiedBlockModel) {
        val message = blockBizModel.message
        val messageHolder = MessageHolder(message)
        val context = contentView?.view?.context
        // The lookup goes through this renderer.
        val blockConfig = BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
        val botChatContext = BotChatContextImpl(context, blockConfig)
        contentView?.bind(messageHolder, botChatContext)
    }
}
