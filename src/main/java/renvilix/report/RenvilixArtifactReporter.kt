/*
 * Both methods forward their arguments unchanged to BitableArtifactTracker, so the events'
 * contents are decided there.
 */
package renvilix.report

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import tracker.BitableArtifactTracker

/** The artifact card's click and open events under the card's names; they are [BitableArtifactTracker]'s. */
object RenvilixArtifactReporter {
    /**
     * botId, chatType and previousPage may be null and are passed on as they are.
     */
    fun reportCardClick(message: Message, block: ArtifactBlock, botId: String?, chatType: String?, previousPage: String?) {
        BitableArtifactTracker.reportClick(message, block, botId, chatType, previousPage)
    }

    fun reportArtifactOpen(message: Message, block: ArtifactBlock) {
        BitableArtifactTracker.reportOpen(message, block)
    }
}
