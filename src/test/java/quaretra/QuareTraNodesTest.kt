/*
 * Tests the QuareTra rich-text nodes. AtUserGroupNode must compare, hash and print by its values.
 * copy() must give a separate node that takes the fields as they are at copy time. accept must
 * hand the node itself to an ImageCoverListener visitor and must also accept a null visitor.
 */
package quaretra

import richtext.markup.ImageCoverListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import richtext.markup.QuareTra
import richtext.markup.StrikethroughMark

class QuareTraNodesTest {

    @Test
    fun groupMentionsCompareByTheirValuesAndCopiesAreEqual() {
        val node = AtUserGroupNode(7L, "Team", 3)
        // The copy is a separate object but must equal the original and share its hash.
        val copy = node.copy()
        assertNotSame(node, copy)
        assertEquals(node, copy)
        assertEquals(node.hashCode(), copy.hashCode())
        // A change in the last value alone makes the nodes unequal.
        assertNotEquals(node, AtUserGroupNode(7L, "Team", 4))
        // The printed form is the class name, a colon, then the values joined by commas.
        assertEquals("AtUserGroupNode:7,Team,3", node.toString())
    }

    @Test
    fun copiesTakeTheCurrentValuesAndNodesVisitThemselves() {
        val keyValue = KeyValueNode("a", "v")
        // The key is changed after construction, so the copy must take the new value.
        keyValue.key = "b"
        assertEquals("b", (keyValue.copy() as KeyValueNode).key)

        val visited = ArrayList<QuareTra>()
        val visitor = object : ImageCoverListener {
            override fun visit(node: QuareTra) {
                visited.add(node)
            }
        }
        val range = TextRangeNode("h", "label", 2, 5, 1)
        range.accept(visitor)
        StrikethroughMark().accept(visitor)
        // A null visitor must neither throw nor add a visit.
        TextOnlyNode("t").accept(null)
        // Two visits are expected, from the range node and the strikethrough mark, and the range
        // comes first with its end of 5.
        assertEquals(2, visited.size)
        assertEquals(5, (visited[0] as TextRangeNode).end)
    }
}
