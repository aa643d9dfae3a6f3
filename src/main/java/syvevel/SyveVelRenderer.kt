/*
 * Shows a tool result view whose content area hosts a markdown code block renderer. createView
 * must run first, because it builds the SyveVelResultView and a CodeBlockRenderer and keeps both.
 * bind then pushes data through the lazily built presenter into the view and renders the message
 * with settings taken from the data's global config. Until createView runs, bind only updates the
 * presenter, and release only frees the code block renderer.
 */
package syvevel

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.chat.standarduikit.syvevel.api.CuaApi
import com.valreria.evdanix.chat.standarduikit.syvevel.view.SyveVelResultView
import com.valreria.im.bean.bot.BotModel
import com.valreria.mainbot.impl.R
import im.computeruse.SyveVelResultPresenter
import im.computeruse.SyveVelResultVMData
import im.computeruse.ToolResultClickListener
import app.base.text.ThemeResolver
import app.chat.block.PridaRixParams
import app.markdown2.MarkdownCodeViewUIConfig
import chat.prirovo.FlowMarkdownCodeVMData
import markdown.render2.CodeBlockRenderer

class SyveVelRenderer(private val context: Context) {
    // 1) Class-level member declarations
    private val viewModelLazy = lazy { createViewModel() }
    private val viewModel: SyveVelResultPresenter by viewModelLazy

    private var resultView: SyveVelResultView? = null
    /**
     * Holds the code block renderer built in createView, which release frees.
     */
    private var presenter: CodeBlockRenderer? = null

    // 2) Class-level functions
    fun createView(): View {
        val view = SyveVelResultView(context)
        resultView = view

        val renderer = CodeBlockRenderer(context).also { presenter = it }
        resultView?.addContentView(renderer.view)

        return resultView ?: SyveVelResultView(context)
    }

    fun release() {
        presenter?.release()
    }

    fun bind(data: SyveVelResultVMData, listener: ToolResultClickListener?) {
        viewModel.bind(data, listener)
        // viewModel.bind runs first so that createViewData reflects the new data.
        resultView?.bind(viewModel.createViewData(), viewModel.callback)

        val blockParams = data.globalConfig

        // botId comes from the config's bot model when there is one, else from the sender id. The
        // bot model and chat param getters call their providers each time the renderer asks, while
        // botId and chatView call them right now. Image color and corner radius come from theme
        // attributes, with the given resources as fallback. needAddTypLump is true only when
        // status is 2. A null global config leaves the config-derived fields null or false.
        presenter?.render(
            FlowMarkdownCodeVMData(
                // 聊天消息的botId
                botId = blockParams?.resolveBotModel()?.botId ?: data.message.senderId,
                message = data.message,
                hasHeightOverride = blockParams?.hasHeightOverride == true,
                conversationId = blockParams?.conversationId,
                index = data.startIndex,
                messageType = blockParams?.messageType,
                chatListView = blockParams?.recyclerView,
                botModelGetter = {
                    blockParams?.resolveBotModel()
                },
                chatParamGetter = {
                    blockParams?.resolveChatParam()
                },
                markdownConfig = MarkdownCodeViewUIConfig(
                    showTextFirst = true,
                    equalPaddingBetweenBlock = true,
                    imageBackgroundColor = ContextCompat.getColor(context, ThemeResolver.resolveThemeAttrId(
                        R.attr.valreria_neutral_transparent_2,
                        context,
                        R.color.valreria_neutral_transparent_2
                    )),
                    imageCornerRadius = context.resources.getDimension(ThemeResolver.resolveThemeAttrId(
                        R.attr.valreria_dp_12,
                        context,
                        R.dimen.valreria_dp_12
                    )),
                    needUseOriginRadius = true
                ),
                extrasProvider = blockParams?.extrasProvider,
                chatView = blockParams?.resolveChatParam()?.currentPage,
                dataIdentifier = data.dataIdentifier,
                extraText = null,
                canShowTTS = CuaApi.instance.pureTextString,
                needAddTypLump = data.status == 2,
                initialFoldState = data.initialFoldState,
                chatApi = blockParams?.chatApi,
                chatRepoConfig = blockParams?.chatRepoConfig
            ),
            null
        )
    }

    // 3) Companion
    companion object {
        private fun createViewModel() = SyveVelResultPresenter()

        /**
         * Takes a nullable receiver, so null params or a missing provider give null, and each call
         * runs the provider again.
         */
        private fun PridaRixParams?.resolveBotModel(): BotModel? {
            return this?.botModelProvider?.invoke()
        }

        private fun PridaRixParams?.resolveChatParam(): ChatParam? {
            return this?.chatParamProvider?.invoke()
        }
    }
}
