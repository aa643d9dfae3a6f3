/*
 * Tests two passes over rich-text nodes. RichTextTreeBuilder.groupByFloor wraps list items into OL
 * nodes according to their floor. RichTextIdAssigner.assignIds numbers the nodes from a counter,
 * groups inline runs into paragraphs, puts loose media in a figure and stores every element in the
 * RichText dictionary. The helpers build text nodes and list items whose floor marks their nesting
 * depth.
 */
package richtext

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElement.RichTextTag
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class RichTextTreeTest {

    private fun text(content: String): RichTextNode {
        val property = RichTextElement.TextProperty()
        property.content = content
        return RichTextNode(RichTextElementCreator.createElement(property), mutableListOf())
    }

    /**
     * A list item at the given floor holding one text child; its floor info names an OL, so the
     * builder wraps it in an ordered list.
     */
    private fun item(floor: Int, content: String): RichTextNode {
        val property = RichTextElement.LIProperty()
        property.floor = floor
        val element = RichTextElementCreator.createElement(property)
        element.elementExtra.floorInfo.floorProperty = RichTextElement.OLProperty()
        return RichTextNode(element, mutableListOf(text(content)))
    }

    /**
     * Reads the text of a node's first child.
     */
    private fun content(node: RichTextNode): String =
        (node.subElements[0].element.property as RichTextElement.TextProperty).content

    @Test
    fun listItemsNestByFloorAndOtherElementsCloseTheList() {
        val a = item(0, "a")
        val b = item(1, "b")
        val c = item(1, "c")
        val d = item(0, "d")
        val after = text("after")

        // Floors 0, 1, 1, 0 and then plain text: b and c nest one level down, and the text ends
        // the list.
        val tree = RichTextTreeBuilder.groupByFloor(listOf(a, b, c, d, after))

        assertEquals(2, tree.size)
        val list = tree[0]
        assertEquals(RichTextTag.OL, list.element.tag)
        assertEquals(3, list.subElements.size)
        assertSame(a, list.subElements[0])
        // The floor-1 items become one nested OL placed between a and d.
        val nested = list.subElements[1]
        assertEquals(RichTextTag.OL, nested.element.tag)
        assertEquals(listOf("b", "c"), nested.subElements.map { content(it) })
        assertSame(d, list.subElements[2])
        assertSame(after, tree[1])
        // Empty input gives an empty tree.
        assertEquals(emptyList<RichTextNode>(), RichTextTreeBuilder.groupByFloor(emptyList()))
    }

    @Test
    fun inlineRunsGetParagraphsAndLooseMediaGetsAFigure() {
        val root = RichTextElementCreator.createParagraphElement(false)
        root.tag = RichTextTag.DOCS
        val image = RichTextNode(RichTextElementCreator.createElement(RichTextElement.ImageProperty()), mutableListOf())
        val richText = RichText()

        // With the root tagged DOCS, inline runs are wrapped in paragraphs; the plain parent in
        // the next test keeps them as direct children.
        RichTextIdAssigner.assignIds(root, AtomicInteger(0), listOf(text("1"), text("2"), image, text("3")), richText)

        // 0..3 are the nodes, 4 the paragraph before the image, 5 its figure, 6 the last paragraph.
        assertEquals(listOf("4", "5", "6"), root.childIds)
        val elements = richText.elements.dictionary
        assertEquals(7, elements.size)
        assertEquals(listOf("0", "1"), elements["4"]!!.childIds)
        assertEquals(RichTextTag.FIGURE, elements["5"]!!.tag)
        assertEquals(listOf("2"), elements["5"]!!.childIds)
        assertEquals(listOf("3"), elements["6"]!!.childIds)
        // The image's id 2 is also listed in imageIds.
        assertEquals(listOf("2"), richText.imageIds)
    }

    @Test
    fun inlineChildrenOfAPlainParentStayDirectChildren() {
        val root = RichTextElementCreator.createParagraphElement(false)
        val richText = RichText()

        // The counter starts at 10, so ids follow on from there, and the plain parent keeps its
        // inline children directly.
        RichTextIdAssigner.assignIds(root, AtomicInteger(10), listOf(text("x"), null, text("y")), richText)

        // The null node still uses up id 11.
        assertEquals(listOf("10", "12"), root.childIds)
        // Only the two text nodes are stored; the null takes an id but gets no entry.
        assertEquals(2, richText.elements.dictionary.size)
    }
}
