/*
 * Builds and sends the assistant chat's analytics events. Each helper object maps its typed
 * arguments to fixed param names and hands them to EventSender.send, which merges its sources into
 * one JSON object, with later sources overwriting earlier keys. Null params are skipped rather
 * than sent, primitive counts and flags are always sent, and no helper keeps state.
 */
package app.track.event

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject
import track.TrackNode
import track.collectParams

/**
 * The assistant chat's analytics events. Each goes to [Statistics] with the params of its track
 * node (the view's chain of nodes), then the given params that are set, then the extra JSON and the
 * event extra (a map, or a function that gives one).
 */
internal object EventSender {
    fun send(event: String, node: TrackNode?, extraJson: JSONObject?, eventExtra: Any?, vararg params: Pair<String, Any?>) {
        // Without a track node, the event starts from an empty object.
        val json = node?.let { collectParams(it).makeJSONObject() } ?: JSONObject()
        for ((key, value) in params) {
            // A null value is skipped, so it neither sends null nor erases the node's value. For
            // example, a node giving enter_from=a with a null enter_from param keeps a; with the
            // param b, it sends b.
            if (value != null) json.put(key, value)
        }
        // These keys overwrite any named param with the same key.
        extraJson?.keys()?.forEach { json.put(it, extraJson.opt(it)) }
        // A function is called at send time, and its result is used only if it is a map; any other
        // value adds nothing.
        val extra = when (eventExtra) {
            is Map<*, *> -> eventExtra
            is Function0<*> -> eventExtra.invoke() as? Map<*, *>
            else -> null
        }
        // The extra map wins every clash; null keys or values are skipped, and keys go in as
        // strings.
        extra?.forEach { (key, value) -> if (key != null && value != null) json.put(key.toString(), value) }
        Statistics.sendEvent(event, json)
    }
}

/** A button of an answer was shown. */
object ButtonEventHelper {
    /**
     * recommendCardItemShowNum is a Long, so it is always sent, even when it is 0.
     */
    fun logShowButton(
        buttonType: String?, enterFrom: String?, chatType: String?, groupId: String?, groupType: String?,
        conversationId: String?, messageId: String?, senderId: String?, sectionId: String?,
        recommendCardItemShowNum: Long, messageType: String?, extraParams: JSONObject?, rootView: TrackNode?,
    ) = EventSender.send(
        "button_show", rootView, extraParams, null,
        "button_type" to buttonType, "enter_from" to enterFrom, "chat_type" to chatType, "group_id" to groupId,
        "group_type" to groupType, "conversation_id" to conversationId, "message_id" to messageId,
        "sender_id" to senderId, "section_id" to sectionId, "recommend_card_item_show_num" to recommendCardItemShowNum,
        "message_type" to messageType,
    )
}

/** A link of an answer was clicked. */
object ClickEventHelper {
    /**
     * linkInfo is sent as its JSON text rather than as a nested object, and notifyTaskId2 goes
     * under notify_task_id.
     */
    fun clickSpecialSoftLink(
        botId: String?, conversationId: String?, enterFrom: String?, position: String?, messageId: String?,
        linkIndex: Long, title: String?, url: String?, sourceId: String?, sourceType: String?, linkType: String?,
        candidateSourceType: String?, messageGroupId: String?, notifyTaskId2: String?, messageType: String?,
        bcmId: String?, showCardId: String?, agentId: String?, websiteIconUrl: String?, linkInfo: JSONObject?,
        rootView: TrackNode?,
    ) = EventSender.send(
        "special_soft_link_click", rootView, null, null,
        "bot_id" to botId, "conversation_id" to conversationId, "enter_from" to enterFrom, "position" to position,
        "message_id" to messageId, "link_index" to linkIndex, "title" to title, "url" to url, "source_id" to sourceId,
        "source_type" to sourceType, "link_type" to linkType, "candidate_source_type" to candidateSourceType,
        "message_group_id" to messageGroupId, "notify_task_id" to notifyTaskId2, "message_type" to messageType,
        "bcm_id" to bcmId, "show_card_id" to showCardId, "agent_id" to agentId, "website_icon_url" to websiteIconUrl,
        "link_info" to linkInfo?.toString(),
    )
}

/** An answer's copy button was clicked. */
object CopyEventHelper {
    /**
     * isHistoric goes out as 1 or 0, traceMap goes under is_general_agent, and isFullDuplexTag
     * goes under is_full_duplex. extraGetter is passed as the event extra, so a map, or a function
     * that gives one, adds its keys last.
     */
    fun clickCopyButton(
        botId: String?, sceneId: String?, buttonType: String?, enterFrom: String?, messageId: String?,
        enterMethod: String?, caseRecommendFrom: String?, recommendCardItemClickNum: Int, messageType: String?,
        conversationId: String?, sectionId: String?, isHistoric: Boolean, isFullDuplexTag: String?,
        senderBotId: String?, markdownStyle: String?, solveNiaId: String?, caseId: String?, caseRequestId: String?,
        improveFromChatMessage: String?, traceMap: String?, messageExtraParams: JSONObject?, trackNode: TrackNode?,
        extraGetter: Any?,
    ) = EventSender.send(
        "copy_button_click", trackNode, messageExtraParams, extraGetter,
        "bot_id" to botId, "scene_id" to sceneId, "button_type" to buttonType, "enter_from" to enterFrom,
        "message_id" to messageId, "enter_method" to enterMethod, "case_recommend_from" to caseRecommendFrom,
        "recommend_card_item_click_num" to recommendCardItemClickNum, "message_type" to messageType,
        "conversation_id" to conversationId, "section_id" to sectionId, "is_historic" to if (isHistoric) 1 else 0,
        "is_full_duplex" to isFullDuplexTag, "sender_bot_id" to senderBotId, "markdown_style" to markdownStyle,
        "solve_nia_id" to solveNiaId, "case_id" to caseId, "case_request_id" to caseRequestId,
        "improve_from_chat_message" to improveFromChatMessage, "is_general_agent" to traceMap,
    )
}

/** An answer's code block or table was opened full screen. */
object FullScreenEventHelper {
    /**
     * With the default nulls, the event carries only those of the six named params that are set.
     */
    fun fullScreenPreviewClick(
        botId: String?, messageId: String?, contentType: String?, previewType: String?, senderType: String?,
        messageRole: String?, eventExtra: Any? = null, trackNode: TrackNode? = null,
    ) = EventSender.send(
        "full_screen_preview_click", trackNode, null, eventExtra,
        "bot_id" to botId, "message_id" to messageId, "content_type" to contentType, "preview_type" to previewType,
        "sender_type" to senderType, "message_role" to messageRole,
    )
}

/** The events of an answer's inline citations and desktop guide links. */
object MarkdownSpanEventHelper {
    /**
     * The shared body of the citation show and click events; erSpanId is sent under solve_nia_id.
     * It passes no track node, so the event holds only these params.
     */
    private fun citation(
        event: String, enterFrom: String?, enterMethod: String?, messageId: String?, conversationId: String?,
        botId: String?, sceneId: String?, replyId: String?, title: String?, source: String?, sourceType: String?,
        url: String?, showCardId: String?, erSpanId: String?, logMeta: String?,
    ) = EventSender.send(
        event, null, null, null,
        "enter_from" to enterFrom, "enter_method" to enterMethod, "message_id" to messageId,
        "conversation_id" to conversationId, "bot_id" to botId, "scene_id" to sceneId, "reply_id" to replyId,
        "title" to title, "source" to source, "source_type" to sourceType, "url" to url,
        "show_card_id" to showCardId, "solve_nia_id" to erSpanId, "log_meta" to logMeta,
    )

    /**
     * Differs from the click report only in its event name.
     */
    fun reportInlineCitationSpanShow(
        enterFrom: String?, enterMethod: String?, messageId: String?, conversationId: String?, botId: String?,
        sceneId: String?, replyId: String?, title: String?, source: String?, sourceType: String?, url: String?,
        showCardId: String?, erSpanId: String?, logMeta: String?,
    ) = citation("inline_citation_show", enterFrom, enterMethod, messageId, conversationId, botId, sceneId, replyId,
        title, source, sourceType, url, showCardId, erSpanId, logMeta)

    fun reportInlineCitationSpanClick(
        enterFrom: String?, enterMethod: String?, messageId: String?, conversationId: String?, botId: String?,
        sceneId: String?, replyId: String?, title: String?, source: String?, sourceType: String?, url: String?,
        showCardId: String?, erSpanId: String?, logMeta: String?,
    ) = citation("inline_citation_click", enterFrom, enterMethod, messageId, conversationId, botId, sceneId, replyId,
        title, source, sourceType, url, showCardId, erSpanId, logMeta)

    /**
     * A null scene sends the event with an empty JSON object.
     */
    fun reportPcGuideLinkShow(scene: String?) = EventSender.send("pc_guide_link_show", null, null, null, "pc_guide_scene" to scene)

    fun reportPcGuideLinkClick(scene: String?) = EventSender.send("pc_guide_link_click", null, null, null, "pc_guide_scene" to scene)
}
