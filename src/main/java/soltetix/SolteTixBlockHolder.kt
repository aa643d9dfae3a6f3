/*
 * Renders a loading-text block: createView builds a SolteTixHolder and keeps it, renderBlock turns
 * the model's loading block into a ReplyTextLoadingVMData and binds it with a lazily built
 * TextLoadingEnvironmentImpl, and onRecycle resets the holder. The holder is the shared state, so
 * rendering before createView builds the data but binds nothing. The environment needs a
 * BlockDetailConfig found from this renderer, and both are created on the first bind.
 */
package soltetix

import android.view.View
import android.view.ViewGroup
import app.block5.BlockRenderer
import app.block5.BlockRendererUtils
import app.block5.Insets2
import app.chat.block.BlockDetailConfig
import blockadapter.BlockUtils
import chat.textloading.ReplyTextLoadingVMData
import chat.textloading.TextLoadingEnvironmentImpl
import replytext.SolteTixHolder

class SolteTixBlockHolder : BlockRenderer<SolteTixBlockBizModel>() {

    private var loadingView: SolteTixHolder? = null

    private lateinit var rootView4: View

    private val dispatcherLazy: Lazy<BlockDetailConfig> = lazy {
        BlockRendererUtils.findViewModel(this, BlockDetailConfig::class.java)
    }

    private val rendererLazy: Lazy<TextLoadingEnvironmentImpl> = lazy {
        TextLoadingEnvironmentImpl(getDispatcher())
    }

    private fun renderBlockModel(bizModel: SolteTixBlockBizModel) {
        // The UI model is built even when no view has been created yet
        val uiModel = buildUiModel(bizModel)
        val solteTixHolder = this.loadingView
        if (solteTixHolder != null) {
            solteTixHolder.bind(uiModel, getRenderer())
        }
    }

    override fun createView(container: ViewGroup): View {
        val context = container.context
        val solteTixHolder = SolteTixHolder(context)
        this.loadingView = solteTixHolder
        this.rootView4 = solteTixHolder.getView()
        return this.rootView4
    }

    private fun getDispatcher(): BlockDetailConfig {
        return this.dispatcherLazy.value
    }

    private fun getRenderer(): TextLoadingEnvironmentImpl {
        return this.rendererLazy.value
    }

    override fun createMargins(data: SolteTixBlockBizModel): Insets2 {
        // Zero insets on every side for every model.
        return Insets2(0, 0, 0, 0)
    }

    private fun buildUiModel(block: SolteTixBlockBizModel): ReplyTextLoadingVMData {
        val loadingBlock = block.getBlock().content?.loadingBlock
        // The scene flags are false, not null, when there is no loading block; scene 4, for
        // example, gives isScene4 true and isScene2 false.
        val isScene4 = loadingBlock?.scene == 4
        val isScene2 = loadingBlock?.scene == 2
        val text = loadingBlock?.textLoading?.text
        val messageId = block.getMessage()?.messageId
        val viewModelProvider = getViewModelProvider()
        // The index is null when no view model provider is available; otherwise it is found by
        // searching the adapter for this model's class.
        val blockIndex = if (viewModelProvider != null) {
            BlockUtils.findBlockIndexInAdapter(viewModelProvider, block, SolteTixBlockBizModel::class.java)
        } else {
            null
        }
        val iconUrl = loadingBlock?.textLoading?.iconUrl
        val iconUrlDark = loadingBlock?.textLoading?.iconUrlDark
        return ReplyTextLoadingVMData(text, messageId, blockIndex, iconUrl, iconUrlDark, isScene4, isScene2)
    }

    override fun renderBlock(bizModel: SolteTixBlockBizModel) {
        renderBlockModel(bizModel)
    }

    override fun getRendererName(): String {
        return "SolteTixBlockHolder"
    }

    /**
     * Only the holder is reset, while the lazily created dispatcher and environment are kept for
     * the next bind.
     */
    override fun onRecycle() {
        val solteTixHolder = this.loadingView
        if (solteTixHolder != null) {
            solteTixHolder.reset()
        }
    }
}
