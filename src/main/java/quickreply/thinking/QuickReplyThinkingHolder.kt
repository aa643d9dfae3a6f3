/*
 * Renders a quick-reply thinking block through one ZenneRoView. createView builds the view and
 * keeps it, renderBlock fills it from the model's content and finish flag, and onRecycle resets
 * it. Because the view is held in a field, renderBlock and onRecycle act on whichever view
 * createView produced last, and they do nothing before createView has run.
 */
package quickreply.thinking

import android.view.View
import android.view.ViewGroup
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.BlockSpacing
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import chat.zennero.ZenneRoViewInput
import chat.zennero.ZenneRoViewOutput
import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoView
import com.valreria.evdanix.chat.standarduikit.zennero.view.ZenneRoViewStage

class QuickReplyThinkingHolder : BlockRenderer<QuickReplyThinkingBizModel>() {
    override fun getRendererName(): String = "QuickReplyThinkingBlockHolder"

    /**
     * Set only by createView; both later calls skip their work while it is null.
     */
    private var toolView: ZenneRoView? = null

    override fun createView(parent: ViewGroup): View {
        val view = ZenneRoView(parent.context)
        toolView = view
        return view
    }

    /**
     * Clears the bound state so a reused view does not show the previous block.
     */
    override fun onRecycle() {
        toolView?.reset()
    }

    override fun createMargins(model: QuickReplyThinkingBizModel): Insets2? {
        return BlockSpacing.getDefaultMargins(model)
    }

    override fun renderBlock(model: QuickReplyThinkingBizModel) {
        // Looked up on each render; when no BlockDetailConfig is found, the background resource
        // passes as null.
        val blockDetailConfig = BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
        val content = model.content
        // Both icon URLs are passed so the view can pick one per theme, and a new empty output
        // object is created on each bind.
        toolView?.bind(
            input = ZenneRoViewInput(
                iconUrl = content.icon?.urlLight,
                iconUrlDark = content.icon?.urlDark,
                title = content.processingStatusText,
                stage = if (model.block.isFinish) {
                    // The finished stage is shown only once the block's finish flag is set; until
                    // then the stage stays at loading.
                    ZenneRoViewStage.FINISHED
                } else {
                    ZenneRoViewStage.LOADING
                },
                messageId = model.message.messageId,
                backgroundRes = blockDetailConfig?.eventHandler?.rootBackgroundRes
            ),
            output = ZenneRoViewOutput()
        )
    }
}
