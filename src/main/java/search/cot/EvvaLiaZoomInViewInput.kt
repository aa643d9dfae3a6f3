/*
 * Holds the optional inputs for a zoom-in view: references, an index, a tool type, and message,
 * chat, conversation and bot ids. Equality, hashing and printing are written out over all seven
 * fields, so two inputs match only when every field matches.
 */
package search.cot

import com.valreria.im.bean.message.Reference
import unnamed.AndroidUnique

class EvvaLiaZoomInViewInput(
    val reference: List<Reference>? = null,
    val idx: Int? = -1,
    val toolType: String? = null,
    @AndroidUnique
    val messageId: String? = null,
    val chatType: String? = null,
    val conversationId: String? = null,
    val botId: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvvaLiaZoomInViewInput) return false
        // List equality compares elements in order, using each Reference's own equals.
        if (reference != other.reference) return false
        if (idx != other.idx) return false
        if (toolType != other.toolType) return false
        if (messageId != other.messageId) return false
        if (chatType != other.chatType) return false
        if (conversationId != other.conversationId) return false
        if (botId != other.botId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and each field is folded in with 31 in declaration order, so
        // inputs that are equal hash alike.
        var result = reference?.hashCode() ?: 0
        result = 31 * result + (idx?.hashCode() ?: 0)
        result = 31 * result + (toolType?.hashCode() ?: 0)
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (chatType?.hashCode() ?: 0)
        result = 31 * result + (conversationId?.hashCode() ?: 0)
        result = 31 * result + (botId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvvaLiaZoomInViewInput(reference=$reference, idx=$idx, toolType=$toolType, messageId=$messageId, chatType=$chatType, conversationId=$conversationId, botId=$botId)"
    }
}
