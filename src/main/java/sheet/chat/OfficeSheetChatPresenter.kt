/*
 * Tracks one chat question-and-answer round for sheet-type documents and reports when it ends.
 * onMessageSent stores the query's server and local IDs and commits the coordinator.
 * onMessageUpdated replaces the query ID with the server-assigned one. onMessageReceived and
 * onMessageDeleted match replies against those IDs and call finishRound, which fires onResultReady
 * at most once per send through notifyOnce. Separately, onAppState (also reached through
 * putMessageExt) adds sheet context to outgoing message extras via SheetContextBuilder, then fires
 * onSheetSend. Listeners are registered in onOwnerSet and removed in onDestroyed.
 */
package sheet.chat

import app.aichat.MessageListener
import app.aichat.TimedFlag
import app.aichat.TimedFlagListener
import app.chat.callback2.ExtendedChatMessageHandler
import app.container2.ContainerRegistry
import app.listeners.AppStateListener
import app.listeners.ListenerRegistry
import chat.reply.ReplyPairFinder
import chat.view.ViewBusinessPayload
import com.valreria.evdanix.chat.bean.isFailedOrCancelled
import com.valreria.evdanix.chat.bean.isOwnedByCurrentUser
import com.valreria.evdanix.chat.bean.isValidBotId
import com.valreria.im.bean.message.Message
import com.valreria.office.GarviRixParam
import com.valreria.office.plugins.inputv2.adapter.OfficeChatInputAdapter
import com.valreria.office.plugins.inputv2.coordinator.document.TorteTroStateTracker
import com.valreria.utils.StringUtils2
import com.valreria.utils.logger.FLogger

class OfficeSheetChatPresenter(
    private val inputAdapter: OfficeChatInputAdapter,
    private val paramProvider: () -> GarviRixParam?,
    private val coordinator: TorteTroStateTracker,
    private val onResultReady: (source: String) -> Unit,
    private val onSheetSend: (reason: String) -> Unit
) : ContainerRegistry(), ExtendedChatMessageHandler, AppStateListener, MessageListener {

    /**
     * Holds whatever setChatId receives; SheetContextBuilder parses it as SheetSelectionChangeData
     * JSON.
     */
    private var selectionJson: String? = null
    private var queryId: String? = null
    private var localQueryId: String? = null
    private var answerMessageId: String? = null
    /**
     * Set by onMessageSent or supplementTrace and cleared by finishRound; finishRound notifies
     * only while it is true.
     */
    private var hasSent = false
    private var localConversation = false
    private var selectionChanged = false
    /**
     * Cleared only by onMessageSent, so once notifyOnce sets it, no further onResultReady happens
     * until the next send.
     */
    private var finished = false
    /**
     * Read once at construction; afterwards only updateMessageField changes these, and
     * artifactMetaId falls back to "".
     */
    private var artifactVersionId: String? = paramProvider()?.artifactVersionId
    private var artifactMetaId: String = paramProvider()?.artifactMetaId ?: ""

    private val abilityListener = TimedFlagListener(::handleAbilityState)

    /**
     * Example: with hasSent true, finished false and no active TorteTro, a "stream_end" source
     * calls onResultReady("stream_end#without_ai_edit"). With TorteTro active it only marks
     * finished, which suppresses any later notify this round. The query and answer IDs survive, so
     * later messages can still match.
     */
    private fun finishRound(source: String) {
        val hasTorteTro = coordinator.isTorteTroActive()
        if (hasSent && !finished && !hasTorteTro) {
            notifyOnce("$source#without_ai_edit")
        } else if (hasTorteTro) {
            finished = true
        }
        hasSent = false
        localConversation = false
        coordinator.finishTorteTro()
    }

    private fun notifyOnce(source: String) {
        if (finished) return
        finished = true
        onResultReady(source)
    }

    private fun handleAbilityState(timedFlag: TimedFlag) {
        // Once the adapter's flag is enabled, tracking is rebuilt from its history if nothing is
        // tracked yet.
        if (timedFlag.isEnabled()) supplementTrace("ability_ready", null)
    }

    private fun matchesCurrentReply(message: Message, source: String): Boolean {
        // Runs first so that, when no round is tracked, IDs recovered from the adapter are in
        // place before the checks below.
        supplementTrace(source, message)

        val replyId = message.getReplyId()
        // Checks run in order and the first hit wins: server query ID, local query ID, recorded
        // answer ID, then the fallback. The reason text is only tested for null.
        val reason = when {
            StringUtils2.isValidId(queryId) && replyId == queryId -> "query_id"
            StringUtils2.isValidId(localQueryId) && replyId == localQueryId -> "local_query_id"
            StringUtils2.isValidId(answerMessageId) && message.getMessageId() == answerMessageId -> "answer_message_id"
            isFallbackMatch(message) -> "local_conversation_fallback"
            else -> null
        }

        if (reason != null) return true

        // IDs are logged through describeId as length and hash, never raw.
        FLogger.w(
            "OfficeSheetChatV2",
            "当前回答未匹配, source=${source}, msgId=${describeId(message.getMessageId())}, replyId=${describeId(replyId)}, conversationId=${describeId(message.getConversationId())}, queryId=${describeId(queryId)}, localQueryId=${describeId(localQueryId)}, answerMsgId=${describeId(answerMessageId)}, hasSent=$hasSent, localConversation=$localConversation"
        )
        return false
    }

    private fun isSheetConversation(conversationId: String?): Boolean {
        // A null ID is not a sheet conversation; otherwise a valid bot ID or a "-sheets-detail"
        // substring qualifies.
        return (conversationId?.let { isValidBotId(it) } ?: false)
                || (conversationId?.contains("-sheets-detail") ?: false)
    }

    private fun recordCurrentAnswer(message: Message) {
        // Logs only when the answer ID changes, since the same message arrives on repeated
        // updates.
        if (answerMessageId == message.getMessageId()) return
        answerMessageId = message.getMessageId()
        FLogger.i(
            "OfficeSheetChatV2",
            "记录当前回答, msgId=${message.getMessageId()}, replyId=${message.getReplyId()}"
        )
    }

    private fun supplementTrace(source: String, message: Message?) {
        // Does nothing while any round is tracked, so recovered IDs never overwrite those from
        // onMessageSent.
        if (hasSent || StringUtils2.isValidId(queryId) || StringUtils2.isValidId(localQueryId)) return

        // A null result from the finder leaves state unchanged.
        val replyPair = ReplyPairFinder.findReplyPairs(inputAdapter, message) ?: return
        val answer = replyPair.getAnswer()
        val query = replyPair.getQuery()
        queryId = query.getMessageId()
        localQueryId = query.getLocalMessageId()
        answerMessageId = answer.getMessageId()
        // Setting hasSent lets a later finishRound notify for this recovered round.
        hasSent = true
        localConversation = isSheetConversation(query.getConversationId())

        FLogger.i(
            "OfficeSheetChatV2",
            "补建当前回答追踪, source=${source}, queryId=${describeId(query.getMessageId())}, localQueryId=${describeId(query.getLocalMessageId())}, answerMsgId=${describeId(answer.getMessageId())}, replyId=${describeId(answer.getReplyId())}"
        )
    }

    private fun describeId(rawId: String?): String {
        // Example: "abc" becomes "len=3,hash=96354"; null and "" are told apart.
        if (rawId.isNullOrEmpty()) return if (rawId == null) "null" else "empty"
        return "len=${rawId.length},hash=${rawId.hashCode()}"
    }

    private fun isFallbackMatch(message: Message) =
        answerMessageId.isNullOrEmpty() && hasSent && localConversation && StringUtils2.isValidId(message.getReplyId())

    override fun onMessageSent(message: Message) {
        queryId = message.getMessageId()
        localQueryId = message.getLocalMessageId()
        // Starts a fresh round: the old answer is forgotten and finished is cleared so this round
        // can notify.
        answerMessageId = null
        hasSent = true
        localConversation = isSheetConversation(message.getConversationId())
        finished = false
        coordinator.commitTorteTro()
    }

    override fun onMessageUpdated(message: Message) {
        val resultLocalQueryId = message.getLocalMessageId()
        val remoteQueryId = message.getMessageId()
        val matchedLocalQuery = StringUtils2.isValidId(localQueryId) && resultLocalQueryId == localQueryId

        FLogger.i(
            "OfficeSheetChatV2",
            "关联发送结果, matchedLocalQuery=$matchedLocalQuery, remoteQueryId=${describeId(remoteQueryId)}, resultLocalQueryId=${describeId(resultLocalQueryId)}, currentLocalQueryId=${describeId(localQueryId)}"
        )

        // The server ID is adopted only for the query sent from this presenter, and an empty one
        // keeps the old ID.
        if (matchedLocalQuery && !remoteQueryId.isNullOrEmpty()) queryId = remoteQueryId
    }

    override fun onMessageDeleted(message: Message) {
        // Ignored for non-sheet documents, the user's own messages and unmatched replies;
        // otherwise the round ends as "stream_end".
        if (paramProvider()?.type != "sheet" || isOwnedByCurrentUser(message)
            || !matchesCurrentReply(message, "stream_end")
        ) {
            return
        }
        recordCurrentAnswer(message)
        finishRound("stream_end")
    }

    override fun setChatId(chatId: String?) {
        // The chat ID parameter carries selection JSON for onAppState.
        selectionJson = chatId
    }

    override fun setLoading(loading: Boolean) {
        // The loading flag is kept as the selection-changed marker; resetMessage clears it.
        selectionChanged = loading
    }

    override fun onMessageAction(
        action: String,
        data: ViewBusinessPayload
    ) {
    }

    override fun onOwnerSet() {
        // Registration here is mirrored in onDestroyed, where super runs last.
        super.onOwnerSet()
        inputAdapter.addMessageListener(this)
        inputAdapter.addAdapterListener(abilityListener)
        ListenerRegistry.addAppStateListener(this)
    }

    override fun onDestroyed() {
        inputAdapter.removeMessageListener(this)
        inputAdapter.removeAdapterListener(abilityListener)
        ListenerRegistry.removeAppStateListener(this)
        super.onDestroyed()
    }

    override fun putMessageExt(extInfo: MutableMap<String, String>, extDebugInfo: String?) {
        // Filling extras also triggers resetMessage and onSheetSend.
        onAppState(extInfo)
    }

    override fun onMessageReceived(message: Message) {
        if (paramProvider()?.type != "sheet" || isOwnedByCurrentUser(message)) return
        if (!matchesCurrentReply(message, "message_update")) return

        recordCurrentAnswer(message)
        // Normal updates only record the answer; a round ends here only for a failed or cancelled
        // message.
        if (isFailedOrCancelled(message)) finishRound("message_finished")
    }

    override fun updateMessageField(
        artifactMetaId: String?,
        artifactVersionId: String?
    ) {
        // Null arguments leave the current values untouched.
        if (artifactMetaId != null) this.artifactMetaId = artifactMetaId
        if (artifactVersionId != null) this.artifactVersionId = artifactVersionId
    }

    override fun resetMessage() {
        selectionChanged = false
    }

    override fun onAppState(extInfo: MutableMap<String, String>) {
        // With no param or a non-sheet type, it returns without resetting the flag or calling
        // onSheetSend.
        val param = paramProvider() ?: return
        if (param.type != "sheet") return

        runCatching {
            SheetContextBuilder.appendSheetContext(
                extInfo = extInfo,
                param = param,
                artifactMetaId = artifactMetaId,
                artifactVersionId = artifactVersionId,
                selectionJson = selectionJson,
                selectionChanged = selectionChanged
            )
        }.onFailure {
            // A build failure is logged, and the reset and onSheetSend below still run.
            FLogger.e("OfficeSheetChatV2", "构建 Sheet 消息扩展失败", it)
        }
        // Clearing the flag means reference text is attached only to the first send after a
        // selection change.
        resetMessage()
        onSheetSend("sheet_send")
    }
}
