/*
 * Turns clicks, copies, shares and exposures on rendered markdown in a chat message into screen
 * navigation, clipboard writes and analytics events. Each method reads the current message, bot
 * model and chat parameters from the ChatContext when it is called, so the values the context
 * holds at that moment are what gets routed or reported. Detail screens open through SmartRouter
 * routes carrying bundles, and copy and share go through the SDK clipboard service and
 * CodeShareHelper. The other methods build payloads for the event helper objects. Link handling is
 * split: handleMarkdownLink reports link exposure, while handleLinkClick works out which parsed
 * link a click hit and reports that link.
 */
package velreza

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.blockquote.CodeSnippet
import app.blockquote.MarkDownLinkInfo
import app.blockquote.TitledItem
import bot.ContinuousSpeakTracker
import chat.cardreport.CardReporter
import app.welbelio.WelbeLioFacade
import com.bytedance.router.SmartRouter
import com.valreria.audio.AudioServiceDelegate
import com.valreria.evdanix.chat.bean.getBlockMetaInfos
import com.valreria.evdanix.chat.bean.getCandidateSourceType
import com.valreria.evdanix.chat.bean.getSolveNiaId
import com.valreria.evdanix.chat.bean.getMessageGroupId
import com.valreria.evdanix.chat.bean.getMessageSourceType
import com.valreria.evdanix.chat.bean.getMetaInfoList
import com.valreria.evdanix.chat.bean.getNotifyTaskId2
import com.valreria.evdanix.chat.layout.widget.handler.ViewAttachHelper
import com.valreria.evdanix.chat.layout.widget.handler.textwidgethandler.v1.TextWidgetUtils
import com.valreria.evdanix.chat.list.trace.HighlightWordShowScene
import com.valreria.evdanix.chat.list.trace.HighlightWordTrace
import com.valreria.evdanix.chat.markdown.code.ClickableMarkdownCodeView
import com.valreria.evdanix.chat.markdown.code.share.CodeShareHelper
import com.valreria.evdanix.utils.HtmlTableBuilder
import com.valreria.evdanix.utils.PcGuideSceneChecker
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.evdanix.view.textview.impl.GestureTextView
import com.valreria.business.markdown.api.FullScreenDetailType
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.MessageExtUtils
import com.valreria.im.bean.message.getChatId
import com.valreria.im.bean.message.getGeneralAgent
import com.valreria.mainbot.impl.R
import com.valreria.platform.IFlowSdkDepend
import com.valreria.platform.service.EventReporter
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.utils.bundleOf
import com.valreria.utils.logger.FLogger
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import app.welmetec.MarkdownLinkBinder
import markdowndetail.MarkdownParams
import org.json.JSONObject
import toast3.ToastUtils
import track.TrackNode
import track.TrackNodeUtils
import app.track.event.ButtonEventHelper
import app.track.event.ClickEventHelper
import app.track.event.CopyEventHelper
import app.track.event.FullScreenEventHelper
import app.track.event.MarkdownSpanEventHelper
import trackevent.reportHighlightWordShow

/**
 * Holds only the chat context and keeps no fields of its own; the one other state it touches is
 * the per-view marker that handleMarkdownLink stores through ViewAttachHelper.
 */
class MarkdownTextViewClickHandler(private val chatContext: ChatContext) {

    companion object {
        /**
         * Needs only the view, whose context supplies the toast; copyCode posts this call to the
         * view's message queue instead of running it inline.
         */
        private fun showCopiedTip(view: View) {
            ToastUtils.showSuccessRes(view.context, R.string.valreria_text_copied_tip)
        }
    }

    // region Footnote link click
    private fun buildReportParams(message: Message): org.json.JSONObject {
        // Shared payload for the footnote show and click events, so both carry the same four keys.
        // When the component provider or its cvs component is missing, bot_id is sent as an empty
        // string rather than left out.
        return org.json.JSONObject().apply {
            put("bot_id", chatContext.componentProvider?.cvsComponent?.botId ?: "")
            put("message_id", message.messageId)
            put("conversation_id", message.conversationId)
            put("footnote_style", "text")
        }
    }

    /**
     * Click and show send identical parameters and differ only in the event name.
     */
    fun reportFootnoteLinkClick() {
        val message = chatContext.message
        EventReporter.reportEvent("footnote_link_click", buildReportParams(message))
    }

    fun reportFootnoteLinkShow() {
        val message = chatContext.message
        EventReporter.reportEvent("footnote_link_show", buildReportParams(message))
    }
    // endregion

    // region 全屏详情点击
    fun openCodeBlockDetail(context: Context, params: MarkdownParams) {
        // Both detail openers pass the message and conversation ids, bot model, chat param and
        // immersive flag under the same keys. The chat unique key falls back to the top resumed
        // chat key when the adapter or its chat args are null, and a null isImmersive is sent as
        // false.
        val message = chatContext.message
        val model = chatContext.botModel
        // Only the code detail receives the code info, whether ClickableMarkdownCodeView says the
        // code can be previewed, and whether the caller asked to open in preview. The copy content
        // is passed unchanged, is_general_agent defaults to "0" and chat_id defaults to an empty
        // string.
        SmartRouter.buildRoute(context, "//flow/code_block_detail").i(
            bundleOf(
                "key_mark_down_detail_raw_content" to params.content,
                "key_code_block_code_info" to params.codeInfo,
                "key_mark_down_detail_message_id" to message.messageId,
                "key_mark_down_detail_conversation_id" to message.conversationId,
                "key_mark_down_detail_bot_model" to model,
                "key_mark_down_detail_chat_unique_key" to (chatContext.messageAdapter?.getChatArgs()?.chatUniqueKey ?: WelbeLioFacade.implTopResumedChatKey),
                "key_mark_down_detail_chat_param" to chatContext.chatParam,
                "key_mark_down_detail_is_immersive" to ((chatContext.isImmersive) == true),
                "key_mark_down_detail_copy_content" to params.copyContent,
                "key_can_code_be_previewed" to ClickableMarkdownCodeView.canBePreviewed(params.codeInfo),
                "key_is_to_preview" to params.toPreview,
                "key_event_extra" to chatContext.eventExtra?.invoke(),
                "is_general_agent" to (message.getGeneralAgent() ?: "0"),
                "chat_id" to (message.getChatId() ?: "")
            )
        ).d()
    }

    /**
     * Unlike the code detail, the table detail also receives the whole Message object. Its copy
     * content is run through toPlainCopyText first, which matches how copyCode treats table
     * snippets.
     */
    fun openTableBlockDetail(context: Context, params: MarkdownParams) {
        val message = chatContext.message
        val model = chatContext.botModel
        SmartRouter.buildRoute(context, "//flow/table_block_detail").i(
            bundleOf(
                "key_mark_down_detail_raw_content" to params.content,
                "key_mark_down_detail_message_id" to message.messageId,
                "key_mark_down_detail_conversation_id" to message.conversationId,
                "key_mark_down_detail_bot_model" to model,
                "key_mark_down_detail_message" to message,
                "key_mark_down_detail_chat_unique_key" to (chatContext.messageAdapter?.getChatArgs()?.chatUniqueKey ?: WelbeLioFacade.implTopResumedChatKey),
                "key_mark_down_detail_chat_param" to chatContext.chatParam,
                "key_mark_down_detail_is_immersive" to ((chatContext.isImmersive) == true),
                "key_mark_down_detail_copy_content" to com.valreria.evdanix.chat.layout.widget.handler.textwidgethandler.v1.TextWidgetUtils.toPlainCopyText(params.copyContent),
                "key_event_extra" to chatContext.eventExtra?.invoke(),
                "is_general_agent" to (message.getGeneralAgent() ?: "0"),
                "chat_id" to (message.getChatId() ?: "")
            )
        ).d()
    }

    /**
     * Only reports the full-screen preview click; the screen itself is opened by the two methods
     * above.
     */
    fun openFullScreenDetail(params: MarkdownParams, view: View) {
        val message = chatContext.message
        val model = chatContext.botModel
        // Any detail type other than CODE_BLOCK is reported as "table".
        val type = if (params.type == FullScreenDetailType.CODE_BLOCK) "code" else "table"
        FullScreenEventHelper.fullScreenPreviewClick(model.botId, message.messageId, "text", type, "bot", "answer", eventExtra = chatContext.eventExtra, trackNode = TrackNodeUtils.findViewNode(view))
    }
    // endregion

    // region 代码复制/分享
    fun copyCode(context: Context, view: View, codeSnippet: CodeSnippet, customMarkdownTextView: CustomMarkdownTextView, trackNode: TrackNode? = null) {
        val model = chatContext.botModel
        val message = chatContext.message

        // The tip is posted whether or not the copy happens. The clipboard write below is skipped
        // when ServiceManager returns no IFlowSdkDepend or that service has no clipboard service.
        view.post { showCopiedTip(view) }

        // 复制 CodeSnippet.code：sub_type=code 是原文，sub_type=table 是 plain text（已清除 markdown）
        val clipData = if (codeSnippet.language == "table") {
            // Table snippets are first flattened with toPlainCopyText. With HTML copy enabled, the
            // clip carries that text plus an HTML table built from it; otherwise it carries only
            // the text. Every other language copies the raw code.
            val html = TextWidgetUtils.toPlainCopyText(codeSnippet.code)
            if (com.valreria.platform.service.FlowSettingsProxy.isHtmlCopyEnabled()) {
                ClipData.newHtmlText("info", html, com.valreria.evdanix.utils.HtmlTableBuilder.toHtmlTable(html))
            } else ClipData.newPlainText("info", html)
        } else ClipData.newPlainText("info", codeSnippet.code)

        ServiceManager.get().getService(IFlowSdkDepend::class.java)
            ?.clipBoardService?.setPrimaryClip(context, clipData, "bpea-markdown-text-copy")

        // The copy event marks with "1" or "0" whether the audio config has realtime call enabled
        // for this bot model.
        val isFullDuplexTag = if (com.valreria.audio.AudioServiceDelegate.audioConfig.realtimeCallBotEnabled(model)) "1" else "0"

        // messageType carries the raw snippet language, while improveFromChatMessage collapses it
        // to "code" or "table". enterFrom falls back to "chat" when null or empty, and the track
        // node falls back to the one found from the markdown text view when the caller passes
        // none.
        CopyEventHelper.clickCopyButton(
            botId = model.botId,
            sceneId = chatContext.chatParam.sceneId,
            buttonType = "copy_button",
            enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            messageId = message.messageId,
            enterMethod = chatContext.chatParam.sceneType,
            caseRecommendFrom = WelbeLioFacade.getCaseRecommendFrom(),
            recommendCardItemClickNum = 1,
            messageType = codeSnippet.language, conversationId = message.conversationId, sectionId = message.sectionId, isHistoric = chatContext.isHistoryMode,
            isFullDuplexTag = isFullDuplexTag, senderBotId = "bot",
            markdownStyle = "text", solveNiaId = message.getSolveNiaId(),
            caseId = WelbeLioFacade.getCaseId(), caseRequestId = WelbeLioFacade.getCaseRequestId(),
            improveFromChatMessage = if (codeSnippet.language != "table") "code" else "table",
            traceMap = message.getGeneralAgent(),
            messageExtraParams = ContinuousSpeakTracker.appendParams(JSONObject()),
            trackNode = trackNode ?: TrackNodeUtils.findViewNode(customMarkdownTextView), extraGetter = chatContext.eventExtra
        )
    }

    fun shareCode(view: View, codeSnippet: CodeSnippet) {
        val context = view.context
        CodeShareHelper.shareCode(context, codeSnippet.code, codeSnippet.language)
        // Sharing runs for every snippet, but only table snippets report a card click, at the
        // download_table position, tagged by whether the context is in thinking progress.
        if (codeSnippet.language == "table") {
            CardReporter.reportClickCard(
                msgId = chatContext.message.messageId,
                conversationId = chatContext.message.conversationId,
                enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
                gi = chatContext.index,
                ty = if (chatContext.isThinkingProgress) "thinking_progress" else "within_text",
                materialId = codeSnippet.language,
                botId = chatContext.botModel.botId,
                voiceEnterMethod = chatContext.chatParam.sceneId,
                clickPosition = "download_table",
                eventExtra = chatContext.eventExtra
            )
        }
    }

    /**
     * Emits two show events for one snippet's copy control: a card show and then a copy button
     * show.
     */
    fun reportCopyClick(codeSnippet: CodeSnippet, rootView: TrackNode?) {
        val message = chatContext.message
        val model = chatContext.botModel
        // mode is the code string's hashCode, so identical snippets give the same value. The
        // adapter's history cache is passed, or null when there is no adapter, and a null bot id
        // becomes an empty string.
        CardReporter.reportShowCard(
            historyCache = chatContext.messageAdapter?.getHistoryCache(),
            mode = codeSnippet.code.hashCode().toString(),
            msgId = message.messageId,
            conversationId = message.conversationId,
            voiceEnterMethod = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            ty = codeSnippet.language,
            botId = model.botId ?: "",
            sceneId = chatContext.chatParam.sceneId,
            eventExtra = chatContext.eventExtra
        )

        // The button show uses the scene id as group id and the bot id as group type. It appends
        // the message's extra parameters through MessageExtUtils onto a fresh JSONObject.
        ButtonEventHelper.logShowButton(
            buttonType = "copy",
            enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            chatType = chatContext.chatParam.sceneType, groupId = chatContext.chatParam.sceneId, groupType = model.botId,
            conversationId = message.conversationId, messageId = message.messageId,
            senderId = "answer", sectionId = message.sectionId, recommendCardItemShowNum = 1L,
            messageType = codeSnippet.language,
            extraParams = MessageExtUtils.appendDaParams(message, JSONObject()), rootView = rootView
        )
    }
    // endregion

    // region TextWidget 曝光/点击
    fun reportTextWidgetExpose(titledItem: TitledItem) {
        // Looks up the widget info for the titled item and maps its source title, type, url,
        // domain and name onto the inline citation event. The title comes from the item's
        // subtitle.
        val widgetInfo = TextWidgetUtils.findWidgetInfo(titledItem)
        val message = chatContext.message
        val model = chatContext.botModel
        MarkdownSpanEventHelper.reportInlineCitationSpanShow(
            enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            enterMethod = chatContext.chatParam.sceneType, messageId = message.messageId,
            conversationId = message.conversationId, botId = model.botId, sceneId = chatContext.chatParam.sceneId,
            replyId = message.replyId, title = titledItem.subtitle, source = widgetInfo.sourceTitle,
            sourceType = widgetInfo.sourceType,
            url = widgetInfo.sourceUrl,
            showCardId = widgetInfo.sourceDomain,
            erSpanId = message.getSolveNiaId(),
            logMeta = widgetInfo.sourceName
        )
    }

    fun reportTextWidgetClick(titledItem: TitledItem) {
        // Same lookup and the same fields as reportTextWidgetExpose, sent as a click event instead
        // of a show.
        val widgetInfo = TextWidgetUtils.findWidgetInfo(titledItem)
        val message = chatContext.message
        val model = chatContext.botModel
        MarkdownSpanEventHelper.reportInlineCitationSpanClick(
            enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            enterMethod = chatContext.chatParam.sceneType, messageId = message.messageId,
            conversationId = message.conversationId, botId = model.botId, sceneId = chatContext.chatParam.sceneId,
            replyId = message.replyId, title = titledItem.subtitle, source = widgetInfo.sourceTitle,
            sourceType = widgetInfo.sourceType,
            url = widgetInfo.sourceUrl,
            showCardId = widgetInfo.sourceDomain,
            erSpanId = message.getSolveNiaId(),
            logMeta = widgetInfo.sourceName
        )
    }
    // endregion

    // region MarkDown Link
    fun handleMarkdownLink(index: Int, linkInfo: MarkDownLinkInfo, textView: CustomMarkdownTextView?) {
        val url = linkInfo.getLinkUrl()
        val message = chatContext.message
        // The marker key joins the message id and the url, so each distinct url in a message is
        // reported once per view. The same url in another message gets its own marker.
        val pcGuideKey = "pc_guide: ${message.messageId}$url"
        // The pc guide show event is reported once per view
        if (url != null && textView?.let { ViewAttachHelper.getAttachedData(it, pcGuideKey) as Boolean? } == null && PcGuideSceneChecker.hasPcGuideScene(url)) {
            textView?.let { ViewAttachHelper.setAttachedData(it, pcGuideKey, true) }
            // The scene is the pc_guide_scene query parameter and is null if the url lacks it.
            MarkdownSpanEventHelper.reportPcGuideLinkShow(Uri.parse(url).getQueryParameter("pc_guide_scene"))
        }

        // The pc guide check above runs even in history mode; only the highlight link exposure
        // below is skipped for history.
        if (chatContext.isHistoryMode) return

        // Uri.parse throws on a null string, so a null url from getLinkUrl ends handling here;
        // the guard above only protects the pc guide branch.
        val uri = Uri.parse(url ?: return)
        // A file-open deep link on the sslocal scheme counts alongside http links; links matching
        // neither are not reported.
        val isCocoLink = uri.scheme == "sslocal" && uri.host == "flow" && uri.path == "/file_open"
        val isHttpLink = HighlightWordTrace.isHttpLink(url)
        if (isCocoLink || isHttpLink) {
            // The key combines url and index, so one url at index 0 and at index 3 gives keys
            // ending in _0 and _3, two distinct keys.
            HighlightWordTrace.reportOnce(
                HighlightWordShowScene.LINK_LONG_URL,
                chatContext.messageAdapter,
                message.messageId,
                "${url}_$index"
            ) {
                reportLinkTrace(message, this, linkInfo, url, index)
            }
        }
    }

    private fun reportLinkTrace(message: Message, handler: MarkdownTextViewClickHandler, linkInfo: MarkDownLinkInfo, url: String?, index: Int) {
        // floorOrder is one-based, so the link at index 0 reports 1. The link type is derived from
        // the url by HighlightWordTrace, and the scene type falls back to "chat" when enterFrom is
        // null or empty.
        reportHighlightWordShow(
            senderId = message.senderId, conversationId = message.conversationId,
            sceneType = handler.chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
            messageId = message.messageId, floorOrder = index + 1L,
            title = linkInfo.getLinkText(), type = HighlightWordTrace.getLinkType(url),
            extraInfo = WelbeLioFacade.getAgentId(message), urlLink = url
        )
    }
    // endregion

    // region 链接点击处理
    fun handleLinkClick(view: View, textView: CustomMarkdownTextView?) {
        val message = chatContext.message
        val block = chatContext.block
        // Replace infos come from the block's meta infos when the context has a block, else from
        // the message's meta info list. They are matched later against the markdown source of each
        // hit link.
        val defaultReplaceInfo = block?.getBlockMetaInfos() ?: message.getMetaInfoList()

        // 1. 获取点击的链接信息
        val bindClickLinkInfo = MarkdownLinkBinder.getClickedLinkInfo(view)
        // 2. 获取文本选中区间
        val start = (view as? TextView)?.selectionStart
        // Both start and end are null when the view is not a TextView, and then neither the offset
        // path nor the selection match can apply.
        val end = (view as? TextView)?.selectionEnd
        val model = chatContext.botModel

        // 3. 获取点击位置的偏移量
        var offset = -1
        // Only when both selection ends are -1 and the view is a GestureTextView is the recorded
        // click point turned into a character offset. Otherwise offset stays -1, and only the
        // binder or an exact selection match can hit.
        if (start == end && start == -1) {
            val gestureView = view as? GestureTextView
            if (gestureView != null) {
                offset = gestureView.getOffsetForPosition(gestureView.getClickX(), gestureView.getClickY())
            }
        }

        // 4. 遍历所有链接信息，判断点击命中哪个链接
        val textViewMarkdownContent = (view as? CustomMarkdownTextView)?.getMarkdownContent()
        // If the view is not a CustomMarkdownTextView there are no link infos and nothing is
        // reported.
        val linkInfos = textViewMarkdownContent?.let {
            MarkdownLinkBinder.getLinkInfos(it)
        }

        // Every link is tested rather than stopping at the first hit, so each link whose test
        // passes is reported separately.
        linkInfos?.forEachIndexed { index, linkInfo ->
            // 判断当前链接是否被选中
            val isHit = when {
                // 直接点击链接信息命中
                bindClickLinkInfo != null -> {
                    // When the binder recorded a clicked link, that alone decides the result: only
                    // the entry at the same position with equal data hits, and the range checks
                    // are skipped.
                    bindClickLinkInfo.getPosition() == index && bindClickLinkInfo.getData() == linkInfo
                }

                start == linkInfo.getStartIndex() && end == linkInfo.getEndIndex() -> true
                offset == -1 -> false
                // The offset test is inclusive at both ends, with missing indices read as 0. For
                // example, offset 10 hits a link spanning 4 to 10 and also one spanning 10 to 15.
                offset <= (linkInfo.getEndIndex() ?: 0) && (linkInfo.getStartIndex() ?: 0) <= offset -> true
                else -> false
            }

            if (isHit) {
                // link_type: "2" for a sendMessage link whose ext has a wiki link, "1" for other sendMessage links, "3" otherwise or on parse errors
                val linkType = try {
                    if (linkInfo.getLinkUrl()?.startsWith("coco://sendMessage?") == true) {
                        // A malformed ext makes the JSONObject constructor throw, and the catch
                        // below logs it and falls back to "3".
                        val ext = Uri.parse(linkInfo.getLinkUrl()).getQueryParameter("ext")
                        if (!ext.isNullOrBlank() && org.json.JSONObject(ext).has("s\$wiki_link")) "2" else "1"
                    } else {
                        "3"
                    }
                } catch (e: Throwable) {
                    FLogger.e("MarkdownTextViewClickHandler", "parse link err ! msg=$e")
                    "3"
                }

                // 5. 查找对应的替换信息
                val replaceInfo = defaultReplaceInfo.find { f ->
                    f?.getReplaceText() == "[${linkInfo.getLinkText()}](${linkInfo.getLinkUrl()})" ||
                            f?.getReplaceText() == "[**${linkInfo.getLinkText()}**](${linkInfo.getLinkUrl()})"
                }
                // The replace text must equal the link's markdown exactly, either plain or bold.
                // For text Doc and url u, only "[Doc](u)" or "[**Doc**](u)" matches. Without a
                // match, the source id and doc id are null and sourceType falls through to the
                // message's link type, then the url's.
                val extJson = WelbeLioFacade.getReferenceExtJson(replaceInfo?.ext)

                // 6. 构建 fpa_ 前缀的追踪信息
                val mergedTrackInfo = WelbeLioFacade.getTraceInfoWithFpaPrefixFromMsg(
                    message, WelbeLioFacade.getLinkParamsFromUrl(linkInfo.getLinkUrl())
                ) ?: JSONObject()

                // 7. 上报链接点击事件
                ClickEventHelper.clickSpecialSoftLink(
                    botId = model.botId,
                    conversationId = message.conversationId,
                    enterFrom = chatContext.chatParam.enterFrom?.takeIf { it.isNotEmpty() } ?: "chat",
                    position = if (textView?.getOnBoardingType() == null) "0" else "1",
                    messageId = message.messageId,
                    linkIndex = (index + 1L),
                    title = linkInfo.getLinkText(),
                    url = TextWidgetUtils.normalizeUrl(linkInfo.getLinkUrl()),
                    sourceId = replaceInfo?.getSourceId(),
                    sourceType = replaceInfo?.getSourceType()
                        ?.takeIf { it.isNotBlank() }
                        ?: WelbeLioFacade.getLinkType(message)
                        ?: HighlightWordTrace.getLinkType(linkInfo.getLinkUrl()),
                    linkType = linkType,
                    candidateSourceType = message.getCandidateSourceType(),
                    messageGroupId = message.getMessageGroupId(),
                    notifyTaskId2 = message.getNotifyTaskId2(),
                    messageType = message.getMessageSourceType(),
                    bcmId = WelbeLioFacade.getBcmId(extJson),
                    showCardId = WelbeLioFacade.getEntityId(extJson),
                    agentId = WelbeLioFacade.getAgentId(message),
                    websiteIconUrl = replaceInfo?.getDocId(),
                    linkInfo = mergedTrackInfo.apply {
                        // Copies fpa_agent_tool into agent_tool, as an empty string when absent
                        // because optString returns "" for a missing key. The merged info falls
                        // back to a fresh JSONObject, so the put always has a target.
                        put("agent_tool", optString("fpa_agent_tool"))
                    },
                    rootView = textView?.getRootMarkdownView()?.let { TrackNodeUtils.findViewNode(it) }
                )

                // Separately from the click event, a hit link that has a pc guide scene also
                // reports a pc guide click, with the scene read from its query parameter.
                linkInfo.getLinkUrl()?.takeIf { PcGuideSceneChecker.hasPcGuideScene(it) }?.let {
                    MarkdownSpanEventHelper.reportPcGuideLinkClick(
                        Uri.parse(it).getQueryParameter("pc_guide_scene")
                    )
                }
            }
        }
    }
    // endregion
}
