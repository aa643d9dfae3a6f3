/*
 * Builds and sends the artifact card events. reportShow and reportClick derive the event name from
 * getKey and send nothing when it returns null. reportOpen always sends one fixed event, with no
 * bot, chat type or previous page. All three go through send, which builds one JSONObject from the
 * message, the artifact and the context values.
 */
package tracker

import com.ss.android.lark.statistics.Statistics
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus
import org.json.JSONObject

/**
 * The analytics events of a table artifact's card in a chat: shown, clicked and opened. A card is
 * a progress card while its table is being made, a result card once it is made (or outdated,
 * deleted); [getKey] names it, and its show and click events are that key with "_show" and
 * "_click". Each event goes to [Statistics] with the message, the artifact and the chat.
 */
object BitableArtifactTracker {
    private const val EVENT_OPEN = "renvilix_artifact_open"

    /** The card's kind for the events; null for a status no card is reported for. */
    fun getKey(artifact: ArtifactBlock): String? = when (artifact.status) {
        // The status is compared with each enum's value, not with the enum itself. For example, a
        // status equal to GENERATED.value maps to the result card key, so reportShow then sends
        // that key plus "_show".
        ArtifactStatus.GENERATING.value -> "renvilix_artifact_progress_card"
        ArtifactStatus.GENERATED.value,
        ArtifactStatus.OUTDATED.value,
        ArtifactStatus.DELETED.value -> "renvilix_artifact_result_card"
        else -> null
    }

    fun reportShow(message: Message, artifact: ArtifactBlock, botId: String?, chatType: String?, previousPage: String?) {
        // A status outside the four listed ones stops here, and no event is sent.
        val key = getKey(artifact) ?: return
        send(key + "_show", message, artifact, botId, chatType, previousPage)
    }

    fun reportClick(message: Message, artifact: ArtifactBlock, botId: String?, chatType: String?, previousPage: String?) {
        val key = getKey(artifact) ?: return
        send(key + "_click", message, artifact, botId, chatType, previousPage)
    }

    fun reportOpen(message: Message, artifact: ArtifactBlock) {
        send(EVENT_OPEN, message, artifact, null, null, null)
    }

    private fun send(
        event: String,
        message: Message,
        artifact: ArtifactBlock,
        botId: String?,
        chatType: String?,
        previousPage: String?,
    ) {
        // JSONObject.put with a null value removes the key. A null botId, chatType or
        // previousPage, and always all three from reportOpen, is therefore left out rather than
        // written as null. Any other null field from the message or artifact is also left out.
        val params = JSONObject()
            .put("message_id", message.messageId)
            .put("conversation_id", message.conversationId)
            .put("resource_id", artifact.resourceId)
            .put("resource_type", artifact.resourceType)
            .put("artifact_version_id", artifact.artifactVersionId)
            .put("status", artifact.status)
            .put("bot_id", botId)
            .put("chat_type", chatType)
            .put("previous_page", previousPage)
        Statistics.sendEvent(event, params)
    }
}
