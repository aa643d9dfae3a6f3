/*
 * Checks two rules of artifact blocks: which click event name a status gives, and when two biz
 * models count as the same block.
 */
package renvilix.artifact

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ArtifactBlock
import com.valreria.im.bean.message.block.ArtifactStatus
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ArtifactBlockTest {
    @Test
    fun anArtifactsClickEventFollowsItsStatus() {
        // A generating artifact gives the progress click and a deleted one gives the result click,
        // while status 0 gives an empty event name.
        assertEquals("renvilix_artifact_progress_card_click",
            ArtifactClickEvent.getClickEvent(ArtifactBlock(status = ArtifactStatus.GENERATING.value)))
        assertEquals("renvilix_artifact_result_card_click",
            ArtifactClickEvent.getClickEvent(ArtifactBlock(status = ArtifactStatus.DELETED.value)))
        assertEquals("", ArtifactClickEvent.getClickEvent(ArtifactBlock(status = 0)))
    }

    @Test
    fun twoArtifactNodesAreTheSameBlockOnlyForTheSameTableShownAlike() {
        // Each node wraps the artifact in a fresh Message and Block, so sameness rests on the
        // artifact and the visibility state, not on object identity.
        fun node(doc: ArtifactBlock) = RenvilixArtifactBlockBizModel(Message(), Block().apply { content = BlockContent(docBlock = doc) })
        val table = ArtifactBlock(resourceId = "r1", resourceType = 15)
        val a = node(table)
        val b = node(table)
        assertTrue(a.isSameBlock(b))
        // Changing visibility on only one node makes the two differ, so visibility counts in the
        // comparison.
        b.onVisibilityChanged(true)
        assertFalse(a.isSameBlock(b))
        val doc = ArtifactBlock(resourceId = "r1", resourceType = 8)
        // A resource type 8 node is not the same as another built from the same artifact, so only
        // the type 15 table case compares equal.
        assertFalse(node(doc).isSameBlock(node(doc)))
        assertFalse(a.isSameBlock(null))
    }
}
