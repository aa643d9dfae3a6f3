/*
 * Immutable bundle of a media entry, its scene and source node id, plus optional conversation,
 * instruction, camera and host capability details that default to null.
 */
package preview2

import com.valreria.platform.model.preview.MediaEntry
import com.valreria.platform.model.preview.MediaEntryScene

data class MediaEntryContext(
    val scene: MediaEntryScene,
    val entry: MediaEntry,
    val sourceNodeId: String,
    val conversationId: String? = null,
    val botConversationType: Int? = null,
    val instructionType: Int? = null,
    val cameraScene: String? = null,
    val hostAbility: PreviewCapability? = null
)
