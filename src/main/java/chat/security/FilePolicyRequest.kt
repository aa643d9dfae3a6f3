package chat.security

import com.ss.android.lark.security.compliance.api.model.filepolicy.EntityType
import com.ss.android.lark.security.compliance.api.model.filepolicy.FileBizDomain

/**
 * What the policy center is asked about: the kind of entity, the business it belongs to and, for
 * a message, the keys of the message.
 */
class FilePolicyRequest @JvmOverloads constructor(
    @EntityType val entityType: String,
    val bizDomain: BizDomain,
    val key: MessageKey? = null,
) {
    /** The business of the resource, as the policy center's scope names it. */
    enum class BizDomain(val biz: FileBizDomain) {
        IM(FileBizDomain.FileBizDomainIM),
        CCM(FileBizDomain.FileBizDomainCCM),
        MAIL(FileBizDomain.FileBizDomainMAIL),
        CALENDAR(FileBizDomain.FileBizDomainCALENDAR),
        TODO(FileBizDomain.FileBizDomainTODO),
    }

    /** The keys of a message: its id, its conversation, its sender and its chat. */
    class MessageKey(
        val msgId: String?,
        val conversationId: String?,
        val senderId: String?,
        val chatId: String?,
    )
}
