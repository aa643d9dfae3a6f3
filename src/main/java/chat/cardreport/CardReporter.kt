/*
 * Every public method only turns its arguments into key/value pairs and hands them to send. send
 * builds one JSONObject per call and passes it to Statistics.sendEvent. Three methods send
 * ai_card_show and two send ai_card_unfold, each with its own set of keys, so the keys tell those
 * reports apart. Only reportClickCard and reportShowCard accept an eventExtra.
 */
package chat.cardreport

import com.ss.android.lark.statistics.Statistics
import org.json.JSONObject

/**
 * The analytics events of the assistant's answer cards (tables and code in an answer, the deep
 * research report and progress cards): shown, clicked, unfolded. Each event goes to [Statistics]
 * with the parameters that were given; the event extra (a map, or a function that gives one) is
 * merged in.
 */
object CardReporter {
    private const val EVENT_CARD_CLICK = "ai_card_click"
    private const val EVENT_CARD_SHOW = "ai_card_show"
    private const val EVENT_CARD_UNFOLD = "ai_card_unfold"

    @JvmStatic
    fun reportClickCard(
        msgId: String? = null,
        conversationId: String? = null,
        enterFrom: String? = null,
        gi: Any? = null,
        ty: String? = null,
        materialId: String? = null,
        botId: String? = null,
        voiceEnterMethod: Any? = null,
        clickPosition: String? = null,
        eventExtra: Any? = null,
    ) = send(
        EVENT_CARD_CLICK, eventExtra,
        "message_id" to msgId, "conversation_id" to conversationId, "enter_from" to enterFrom,
        "group_index" to gi, "type" to ty, "material_id" to materialId, "bot_id" to botId,
        "enter_method" to voiceEnterMethod, "click_position" to clickPosition,
    )

    /**
     * is_history is never null, so it is always sent. It is true whenever historyCache is
     * non-null, whatever its value; the cache itself is not sent.
     */
    @JvmStatic
    fun reportShowCard(
        historyCache: Any? = null,
        mode: String? = null,
        msgId: String? = null,
        conversationId: String? = null,
        voiceEnterMethod: Any? = null,
        ty: String? = null,
        botId: String? = null,
        sceneId: Any? = null,
        eventExtra: Any? = null,
    ) = send(
        EVENT_CARD_SHOW, eventExtra,
        "is_history" to (historyCache != null), "mode" to mode, "message_id" to msgId,
        "conversation_id" to conversationId, "enter_method" to voiceEnterMethod, "type" to ty,
        "bot_id" to botId, "scene_id" to sceneId,
    )

    /**
     * There is no eventExtra here: the event holds exactly the non-null arguments, with solveNiaId
     * sent as research_id.
     */
    @JvmStatic
    fun reportCardShow(
        botId: String? = null,
        sectionId: String? = null,
        conversationId: String? = null,
        messageId: String? = null,
        replyId: String? = null,
        chatPage: String? = null,
        previousPage: String? = null,
        enterFrom: String? = null,
        enterMethod: String? = null,
        requestId: String? = null,
        cardType: String? = null,
        chatType: String? = null,
        streamStatus: String? = null,
        solveNiaId: String? = null,
    ) = send(
        EVENT_CARD_SHOW, null,
        "bot_id" to botId, "section_id" to sectionId, "conversation_id" to conversationId,
        "message_id" to messageId, "reply_id" to replyId, "chat_page" to chatPage,
        "previous_page" to previousPage, "enter_from" to enterFrom, "enter_method" to enterMethod,
        "request_id" to requestId, "card_type" to cardType, "chat_type" to chatType,
        "stream_status" to streamStatus, "research_id" to solveNiaId,
    )

    /**
     * Like reportCardShow, but adds block_type and sends chatPageId as chat_page; solveNiaId is
     * again sent as research_id.
     */
    @JvmStatic
    fun reportUnfold(
        botId: String? = null,
        messageId: String? = null,
        conversationId: String? = null,
        replyId: String? = null,
        chatPageId: String? = null,
        previousPage: String? = null,
        enterFrom: String? = null,
        enterMethod: String? = null,
        requestId: String? = null,
        cardType: String? = null,
        blockType: String? = null,
        streamStatus: String? = null,
        solveNiaId: String? = null,
    ) = send(
        EVENT_CARD_UNFOLD, null,
        "bot_id" to botId, "message_id" to messageId, "conversation_id" to conversationId,
        "reply_id" to replyId, "chat_page" to chatPageId, "previous_page" to previousPage,
        "enter_from" to enterFrom, "enter_method" to enterMethod, "request_id" to requestId,
        "card_type" to cardType, "block_type" to blockType, "stream_status" to streamStatus,
        "research_id" to solveNiaId,
    )

    /**
     * The keys come from the pairs below, not from the parameter names. elementSubId is sent as
     * message_id, chatId as conversation_id, enterFrom as chat_page and enterSource as
     * previous_page.
     */
    @JvmStatic
    fun reportCardShowEvent(
        appName: String? = null,
        cardEvent: String? = null,
        elementSubId: String? = null,
        chatId: String? = null,
        replyId: String? = null,
        enterFrom: String? = null,
        enterSource: String? = null,
        enterMethod: String? = null,
        queryId: String? = null,
        cardId: String? = null,
        cardStatus: String? = null,
        destId: String? = null,
        researchId: String? = null,
        researchTitle: String? = null,
        tabSource: String? = null,
    ) = send(
        EVENT_CARD_SHOW, null,
        "app_name" to appName, "card_event" to cardEvent, "message_id" to elementSubId,
        "conversation_id" to chatId, "reply_id" to replyId, "chat_page" to enterFrom,
        "previous_page" to enterSource, "enter_method" to enterMethod, "query_id" to queryId,
        "card_id" to cardId, "card_type" to cardStatus, "chat_type" to destId,
        "research_id" to researchId, "research_title" to researchTitle, "stream_status" to tabSource,
    )

    /**
     * Uses the same key scheme as reportCardShowEvent, for the unfold event.
     */
    @JvmStatic
    fun reportCardUnfoldEvent(
        appName: String? = null,
        elementSubId: String? = null,
        chatId: String? = null,
        replyId: String? = null,
        enterFrom: String? = null,
        enterSource: String? = null,
        enterMethod: String? = null,
        queryId: String? = null,
        cardId: String? = null,
        cardStatus: String? = null,
        destId: String? = null,
        isImmediately: String? = null,
        pageName: String? = null,
        researchTitle: String? = null,
    ) = send(
        EVENT_CARD_UNFOLD, null,
        "app_name" to appName, "message_id" to elementSubId, "conversation_id" to chatId,
        "reply_id" to replyId, "chat_page" to enterFrom, "previous_page" to enterSource,
        "enter_method" to enterMethod, "query_id" to queryId, "card_id" to cardId,
        "card_type" to cardStatus, "block_type" to destId, "stream_status" to isImmediately,
        "research_id" to pageName, "research_title" to researchTitle,
    )

    /**
     * Order matters: the params go in first, then the extra. JSONObject.put replaces an existing
     * key, so an extra entry wins over a parameter with the same key.
     */
    private fun send(event: String, eventExtra: Any?, vararg params: Pair<String, Any?>) {
        val json = JSONObject()
        for ((key, value) in params) {
            if (value != null) json.put(key, value)
        }
        // A function extra is called here, on each send that gets it. If it returns something
        // other than a map, or eventExtra is neither a map nor a function, no extra is merged.
        val extra = when (eventExtra) {
            is Map<*, *> -> eventExtra
            is Function0<*> -> eventExtra.invoke() as? Map<*, *>
            else -> null
        }
        // Entries with a null key or value are skipped, and other keys are turned into strings.
        // For example, params message_id=m1 and type=table with extra {type=code, k=null} give
        // {message_id: m1, type: code}.
        extra?.forEach { (key, value) -> if (key != null && value != null) json.put(key.toString(), value) }
        Statistics.sendEvent(event, json)
    }
}
