/*
 * Maps an artifact block's status to the click event name that is passed to the renvilix service
 * and built into the prefetch key.
 */
package renvilix.artifact

import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus

object ArtifactClickEvent {
    fun getClickEvent(artifact: ArtifactBlock): String {
        return artifact.resolveClickEvent()
    }

    private fun ArtifactBlock.resolveClickEvent(): String {
        return when (status) {
            ArtifactStatus.GENERATING.value -> "renvilix_artifact_progress_card_click"
            ArtifactStatus.GENERATED.value,
            ArtifactStatus.OUTDATED.value,
            ArtifactStatus.DELETED.value -> "renvilix_artifact_result_card_click"
            else -> ""
        }
    }
}
