/*
 * Checks that a policy holder bound to one surface answers each mode switch with a result telling
 * what happened. The result is First the first time, SameKey when the mode repeats, or Replaced
 * carrying the old policy. The test also checks that the registry lists its scene ids in a fixed
 * order.
 */
package suggest.wcb

import com.valreria.suggest.impl.wcb.model.WcbSurface
import com.valreria.suggest.impl.wcb.scene.WcbMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class WcbPolicyHolderTest {

    // Job: a surface takes the policy of the mode it switches to, and says what changed.
    @Test
    fun switchingModesReportsFirstSameKeyAndReplaced() {
        val holder = WcbPolicyHolder(WcbSurface.NEW_CONVERSATION)
        val first = holder.updatePolicy(WcbMode.QUICK_EXPERT) as PolicyUpdate.First
        assertEquals(12, first.policy.scene)
        // Asking again for the same mode yields SameKey, so the first policy stays the one that
        // Replaced hands back below.
        assertTrue(holder.updatePolicy(WcbMode.QUICK_EXPERT) is PolicyUpdate.SameKey)
        val replaced = holder.updatePolicy(WcbMode.OFFICE_TASK) as PolicyUpdate.Replaced
        assertSame(first.policy, replaced.old)
        assertEquals(11, replaced.policy.scene)
        assertSame(replaced.policy, holder.getPolicy())
    }

    @Test
    fun sceneIdsAreThoseOfTheMainConversationInOrder() {
        assertEquals(listOf(1, 10), WcbPolicyRegistry.sceneIds.toList())
    }
}
