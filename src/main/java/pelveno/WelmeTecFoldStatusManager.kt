/*
 * Decides and caches, per message id, how a deep-thinking section is shown: CompleteExpand,
 * HalfFold or CompleteFold. Both public resolve methods run the same chain of early returns:
 * visibility, forced expand, long screenshot, collapse permission, select mode, then the cached
 * value. After that they choose between auto-fold and a latest-or-target-message check, and store
 * the result in a shared map. refreshCachedStatuses later walks that map against the adapter's
 * current list, scrolls to expanded entries and keeps or drops each key. All state sits in one
 * singleton with no locking.
 */
package pelveno

import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.evdanix.chat.bean.WelmeTecFoldStatus
import com.valreria.evdanix.chat.bean.isExpanded
import com.valreria.evdanix.chat.bean.isRetryableMessage
import com.valreria.evdanix.chat.component.share.IChatMessageShareAbility
import com.valreria.evdanix.chat.component.list.ChatListView
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.getFoldThinkOnEnd
import com.valreria.im.bean.message.getThinkingNeedFold
import com.valreria.im.bean.message.isDeepThinkingShown
import com.valreria.im.bean.message.isPptOrSummaryStyle
import com.valreria.platform.service.FlowSettingsProxy
import com.valreria.utils.logger.FLogger
import app.featureconfig2.WelmeTecConf
import app.zentenia.ZenteNiaChecker
import chat.view.ChatView

object WelmeTecFoldStatusManager {

    private var welmeTecEnabled = false
    private var currentMessageId: String? = null
    private var autoFoldEnabled: Boolean = false

    /**
     * Fetched once on first access; every later call reuses that same instance.
     */
    private val foldConfig by lazy { createFoldConfig() }
    /**
     * Keyed by message id; the resolve methods store messages with a null id under the empty
     * string.
     */
    private val statusCache: HashMap<String, WelmeTecFoldStatus> = HashMap()
    /**
     * Read-only view of the same map, used for lookups and iteration while writes go through
     * putStatus and removeStatus.
     */
    private val statusMap: Map<String, WelmeTecFoldStatus> get() = statusCache

    private fun createFoldConfig(): WelmeTecConf {
        return FlowSettingsProxy.getWelmeTecConf()
    }

    @JvmName("currentFoldConfig")
    private fun getFoldConfig(): WelmeTecConf = foldConfig

    private fun getStoredStatus(messageId: String): WelmeTecFoldStatus? {
        if (!statusCache.containsKey(messageId)) return null
        return statusCache[messageId]
    }

    /**
     * True only when the message shows deep thinking and is the first entry in getMessageList2
     * whose contentType is 1, 2022 or 9999. A list with no such entry yields null, and so false.
     */
    private fun isLatestReplyMessage(message: Message, adapter: MessageAdapter2): Boolean {
        return message.isDeepThinkingShown() && adapter.getMessageList2().map { it.message }.firstOrNull {
            it.contentType == 1 ||
                it.contentType == 2022 ||
                it.contentType == 9999
        }?.messageId == message.messageId
    }

    /**
     * The result is passed to resolveStatus as isExpanded. PPT or summary style messages always
     * give false. Otherwise the latest reply gives true, and so does a deep-thinking message whose
     * localIndex equals targetMessageIndex.
     */
    private fun shouldFoldByLocalIndex(message: Message, messageAdapter: MessageAdapter2?, targetMessageIndex: Long?): Boolean {
        val isLongIndex = !message.isPptOrSummaryStyle()
        val isLatestMessage = if (messageAdapter != null) isLatestReplyMessage(message, messageAdapter) else false
        val isTargetMessage = message.isDeepThinkingShown() &&
            targetMessageIndex != null &&
            message.localIndex == targetMessageIndex
        return isLongIndex && (isLatestMessage || isTargetMessage)
    }

    /**
     * Same rule as shouldFoldByLocalIndex, but the target index comes from
     * chatList.getTargetLocalIndex(), so a null chatList leaves only the latest-reply check.
     */
    private fun shouldFoldByPosition(message: Message, messageAdapter: MessageAdapter2?, chatList: ChatListView?): Boolean {
        val isLongIndex = !message.isPptOrSummaryStyle()
        val isLatestMessage = if (messageAdapter != null) isLatestReplyMessage(message, messageAdapter) else false
        val isTargetMessage = message.isDeepThinkingShown() &&
            chatList != null &&
            message.localIndex == chatList.getTargetLocalIndex()
        return isLongIndex && (isLatestMessage || isTargetMessage)
    }

    private fun scrollToMessage(adapter: MessageAdapter2?, messageId: String, latestMessage: Message?) {
        // Scrolls only when latestMessage is the entry being restored and it shows deep thinking.
        if (latestMessage == null || (latestMessage.messageId != messageId || !latestMessage.isDeepThinkingShown())) return
        // A null adapter, or a message that is not in currentList, gives -1 and stops here.
        val index = adapter?.currentList?.indexOf(latestMessage) ?: -1
        if (index == -1) return
        adapter?.getBubbleConfig()?.getRecyclerView()?.scrollToPosition(index)
    }

    private fun restoreEntry(
        entry: Map.Entry<String, WelmeTecFoldStatus>,
        adapter: MessageAdapter2?,
        latestMessage: Message?,
        isRegenerateMessage: Boolean,
        latestTextMessage: Message?,
        messageIdsToRemoveCached: MutableList<String>
    ) {
        val key = entry.key
        val status = entry.value
        if (status.isExpanded()) {
            adapter?.hasContentType(key, 1)
            scrollToMessage(adapter, key, latestTextMessage)
        }
        // Only the latest message keeps its key, and only when it is not being regenerated. Every
        // other key goes to the removal list, which the caller drains after iterating, because
        // removing from the HashMap during iteration would throw ConcurrentModificationException.
        if (latestMessage != null && key == latestMessage.messageId && !isRegenerateMessage) {
            // Replacing the value of a key already in the map is not a structural change, so this
            // write is allowed mid-iteration.
            refreshMessageStatus(latestMessage, key)
        } else {
            messageIdsToRemoveCached.add(key)
        }
    }

    private fun refreshMessageStatus(latestMessage: Message, messageId: String) {
        val isDeepThinking = latestMessage.isDeepThinkingShown()
        // With isExpanded false, deep thinking gives HalfFold or CompleteFold depending on config;
        // without it the result is CompleteFold.
        val status = resolveStatus(isDeepThinking, isExpanded = false)
        putStatus(messageId, status)
    }

    /**
     * Unlike isLatestReplyMessage, contentType 2022 does not count here.
     */
    private fun findFirstTextMessage(adapter: MessageAdapter2?): Message? {
        if (adapter == null) return null
        return adapter.getMessageList2().map { it.message }.firstOrNull {
            it.contentType == 1 ||
                it.contentType == 9999
        }
    }

    /**
     * A non-null currentStatus always wins. Otherwise, with hasWelmeTec true and isExpanded false,
     * the result is HalfFold when getWelmeTecOnlySupportHalfFold() is true and CompleteFold when
     * it is false. With hasWelmeTec false, isExpanded maps straight to CompleteExpand or
     * CompleteFold.
     */
    private fun resolveStatus(hasWelmeTec: Boolean, isExpanded: Boolean, currentStatus: WelmeTecFoldStatus? = null): WelmeTecFoldStatus {
        return currentStatus ?: if (!hasWelmeTec) {
            if (isExpanded) WelmeTecFoldStatus.CompleteExpand
            else WelmeTecFoldStatus.CompleteFold
        } else {
            if (isExpanded) {
                WelmeTecFoldStatus.HalfFold
            } else if (getFoldConfig().getWelmeTecOnlySupportHalfFold()) {
                WelmeTecFoldStatus.HalfFold
            } else {
                WelmeTecFoldStatus.CompleteFold
            }
        }
    }

    private fun isLongScreenshot(message: Message?): Boolean {
        if (message == null) return false
        // A null messageId yields null, which the == true check turns into false.
        var isLogScreenshot = message.messageId?.startsWith("long_screenshot_")
        val result = isLogScreenshot == true
        return result
    }

    // Deep-thinking message that asks to be folded and may collapse
    private fun shouldAutoFold(message: Message): Boolean {
        // Comparing with true treats a null flag as not asking to fold.
        val needFold = (message.getThinkingNeedFold() == true || message.getFoldThinkOnEnd() == true)
        return message.isDeepThinkingShown() && needFold && !message.isRetryableMessage() && ZenteNiaChecker.canCollapse(message)
    }

    fun getAutoFoldEnabled(): Boolean = autoFoldEnabled

    fun setWelmeTecEnabled(enabled: Boolean) {
        welmeTecEnabled = enabled
    }

    fun setCurrentMessageId(id: String?) {
        currentMessageId = id
    }

    fun setAutoFoldEnabled(enabled: Boolean) {
        autoFoldEnabled = enabled
    }

    fun putStatus(messageId: String, status: WelmeTecFoldStatus) {
        statusCache[messageId] = status
    }

    private fun removeStatus(messageId: String) {
        statusCache.remove(messageId)
    }

    fun clearStatuses() {
        statusCache.clear()
    }

    /**
     * Any exception in the pass is caught and logged, so the map can be left partly updated.
     */
    fun refreshCachedStatuses(adapter: MessageAdapter2?, isRegenerateMessage: Boolean, latestMessage: Message?) {
        runCatching {
            var latestTextMessage = findFirstTextMessage(adapter)
            val messageIdsToRemoveCached = mutableListOf<String>()
            val currentMessages = mutableMapOf<String, Message>()
            // Only messages already in the cache are indexed by id; a null id matches no key in
            // the map.
            adapter?.currentList?.forEach { message ->
                if (statusMap.containsKey(message.messageId)) {
                    currentMessages[message.messageId ?: ""] = message
                }
            }

            statusMap.forEach { entry ->
                val message = currentMessages[entry.key]
                // Cache entries whose message is absent from currentList, or no longer shows deep
                // thinking, are left as they are, neither refreshed nor removed.
                if (message != null && message.isDeepThinkingShown()) {
                    restoreEntry(entry, adapter, latestMessage, isRegenerateMessage, latestTextMessage, messageIdsToRemoveCached)
                }
            }
            messageIdsToRemoveCached.forEach { messageId ->
                removeStatus(messageId)
            }
        }.onFailure {
            FLogger.e("SearchHeaderCachedStatusManager", it.toString())
        }
    }

    /**
     * Checks run in a fixed order and the first match wins; only the auto-fold and position
     * branches write to the cache. A null message always gives CompleteFold, since isDeepThinking
     * is then false and no currentStatus is passed.
     */
    fun resolveFoldStatus(
        message: Message?,
        adapter: MessageAdapter2?,
        ability: IChatMessageShareAbility?,
        chatList: ChatListView?,
        isExplicitFold: Boolean = false,
        currentStatus: WelmeTecFoldStatus? = null,
        isForceExpand: Boolean = false
    ): WelmeTecFoldStatus {
        val isDeepThinking = message?.isDeepThinkingShown() ?: false
        if (message == null) return resolveStatus(isDeepThinking, isExpanded = false)

        // Visibility is read only when chatList is a ChatView; any other type counts as not
        // visible.
        val visible = (chatList as? ChatView)?.isItemVisible(message.messageId) == true

        if (visible) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (isForceExpand) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (isLongScreenshot(message)) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (!ZenteNiaChecker.canCollapse(message)) {
            // A message that may not collapse keeps the caller's status, defaulting to
            // CompleteExpand.
            return currentStatus ?: WelmeTecFoldStatus.CompleteExpand
        } else if (ability != null && ability.isInSelectMode() && message.isDeepThinkingShown()) {
            // Select mode ignores both currentStatus and the cache, giving HalfFold or
            // CompleteFold for deep thinking.
            return resolveStatus(isDeepThinking, isExpanded = false)
        } else if (!isExplicitFold) {
            val existingStatus = getStoredStatus(message.messageId ?: "")
            if (existingStatus != null) return existingStatus
        }
        if (shouldAutoFold(message)) {
            // When currentStatus is given, it is stored and returned unchanged.
            val status = resolveStatus(message.isDeepThinkingShown(), isExpanded = false, currentStatus = currentStatus)
            putStatus(message.messageId ?: "", status)
            return status
        }

        val shouldFold = shouldFoldByPosition(message, adapter, chatList)
        // Example: a deep-thinking latest reply gives shouldFold true, so with no currentStatus
        // the stored result is HalfFold.
        val status = resolveStatus(isDeepThinking, shouldFold, currentStatus)
        putStatus(message.messageId ?: "", status)

        return status
    }

    /**
     * Same chain as resolveFoldStatus, except that visibility comes from the adapter's list
     * component, select mode arrives as a flag, and the target check compares localIndex with
     * targetMessageIndex.
     */
    fun resolveFoldStatusFromChat(
        message: Message?,
        adapter: MessageAdapter2?,
        isInSelectMode: Boolean,
        targetMessageIndex: Long?,
        isExplicitFold: Boolean,
        currentStatus: WelmeTecFoldStatus?,
        isForceExpand: Boolean
    ): WelmeTecFoldStatus {
        val isDeepThinking = message?.isDeepThinkingShown() ?: false
        if (message == null) return resolveStatus(isDeepThinking, isExpanded = false)

        val isItemVisible = adapter?.getComponentProvider()?.getListComponent() as? ChatView
        val visible = isItemVisible?.isItemVisible(message.messageId) == true

        if (visible) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (isLongScreenshot(message)) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (isForceExpand) {
            return WelmeTecFoldStatus.CompleteExpand
        } else if (!ZenteNiaChecker.canCollapse(message)) {
            return currentStatus ?: WelmeTecFoldStatus.CompleteExpand
        } else if (isInSelectMode && message.isDeepThinkingShown()) {
            return resolveStatus(isDeepThinking, isExpanded = false)
        } else if (!isExplicitFold) {
            val existingStatus = getStoredStatus(message.messageId ?: "")
            if (existingStatus != null) return existingStatus
        }
        if (shouldAutoFold(message)) {
            val status = resolveStatus(message.isDeepThinkingShown(), isExpanded = false, currentStatus = currentStatus)
            putStatus(message.messageId ?: "", status)
            return status
        }

        // A null targetMessageIndex leaves only the latest-reply check.
        val shouldFold = shouldFoldByLocalIndex(message, adapter, targetMessageIndex)
        val status = resolveStatus(isDeepThinking, shouldFold, currentStatus)
        putStatus(message.messageId ?: "", status)

        return status
    }
}
