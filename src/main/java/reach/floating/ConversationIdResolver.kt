package reach.floating

import chat.conversation.ChatContext2
import com.valreria.extension.offline_message.api.OfflineMessageServiceDelegate
import com.valreria.platform.IFlowSdkDepend
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * 会话 ID 解析器。
 *
 * 无法获取有效 ID 时返回 null。
 *
 * 向外提供两类操作：
 * - [getConversationId]：从宿主服务取当前会话 ID。
 * - [resolveConversationId]：把 ID 统一为 remote id。
 */
object ConversationIdResolver {

    /**
     * 获取当前会话 ID：从宿主服务取上下文 ID，对 null / 空 / "-1" 等无效占位一律返回 null；
     * 取不到或异常时静默返回 null。
     */
    fun getConversationId(): String? = runCatching<String?> {
        // Any failure in the service chain, including exceptions, ends in null through
        // runCatching.
        val chatFragment = ServiceManager.get()
            .getService(IFlowSdkDepend::class.java)
            ?.chatService
            ?.getLegacyChatFragment()
        // A fragment that is not a ChatContext2 yields null rather than failing.
        val conversationId = (chatFragment as? ChatContext2)?.conversationId

        // Unlike the mapper, the id is not trimmed, so a blank but non-empty id passes.
        conversationId?.takeIf { it.isNotEmpty() && it != "-1" }
    }.getOrNull()

    /**
     * 解析会话 ID：统一解析为 remote id 后返回。
     *
     * 入参为 null / 空 / "-1" 时返回 null；否则统一解析为 remote id，解析无果时保留原值。
     *
     * @param conversationId 形态待定的会话 ID（remote 或 local）。
     * @return remote id 的会话 ID；无效入参时返回 null。
     */
    fun resolveConversationId(conversationId: String?): String? {
        if (conversationId == null) return null
        // The "-1" placeholder and empty ids are rejected before any remote lookup.
        if (conversationId.isEmpty() || conversationId == "-1") return null
        return toRemoteCvsId(conversationId)
    }

    /**
     * 统一将会话 ID 解析为 remote id。
     *
     * 经 [OfflineMessageServiceDelegate] 把可能的 local id 解析为 remote id；
     * 解析结果为 null 或空时保留原值。
     */
    private fun toRemoteCvsId(conversationId: String): String {
        val remoteId = OfflineMessageServiceDelegate.instance
            .getRemoteCvsIdByLocalCvsId(conversationId)

        // An id the service cannot map, or maps to empty, is returned unchanged, so a local id may
        // come back as is.
        return if (remoteId.isNullOrEmpty()) conversationId else remoteId
    }
}
