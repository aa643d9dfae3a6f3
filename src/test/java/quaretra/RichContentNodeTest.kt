/*
 * Tests RichContentNode equality and hashing. Nodes built separately from equal text, image maps,
 * id lists and flags must be equal and share a hash, even though each holds its own ImageSetV2
 * instances. A different image field, a different map key or a null map must make them unequal.
 */
package quaretra

import com.bytedance.lark.pb.basic.v1.ImageSetV2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class RichContentNodeTest {
    @Test
    fun nodesWithEqualImageContentAreEqualAndHashAlike() {
        val a = RichContentNode("t", mapOf("k" to ImageSetV2("key", listOf("u"), 1, 2)), listOf(1L), true)
        val b = RichContentNode("t", mapOf("k" to ImageSetV2("key", listOf("u"), 1, 2)), listOf(1L), true)

        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertEquals(a, a.copy())
        // Only the last ImageSetV2 number differs here, which is enough for inequality.
        assertNotEquals(a, RichContentNode("t", mapOf("k" to ImageSetV2("key", listOf("u"), 1, 3)), listOf(1L), true))
        assertNotEquals(a, RichContentNode("t", mapOf("j" to ImageSetV2("key", listOf("u"), 1, 2)), listOf(1L), true))
        // A null image map never equals a filled one.
        assertNotEquals(a, RichContentNode("t", null, listOf(1L), true))
    }
}
