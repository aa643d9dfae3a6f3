/*
 * Converts a tree of RichTextNode objects into the id-keyed element dictionary of a RichText and
 * fills in each element's child id list. A first pass numbers nodes from a shared counter and
 * recurses into sub-nodes, so descendants are linked before their own level is. A second pass
 * walks the ids in order, records typed ids through RichTextTags, and places runs of inline ids in
 * paragraphs between block ids, wrapping loose media in figures.
 */
package richtext

import com.norriren.framework.utils.CollectionUtils
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import view.ApiProxy
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RichTextIdAssigner {
    fun assignIds(
        parent: RichTextElement,
        elementId: AtomicInteger,
        nodes: List<RichTextNode?>,
        text: RichText,
    ) {
        val rawElements = text.elements.dictionary
        val inlineIds = LinkedList<String>()
        for (node in nodes) {
            // The id is taken before the null check, so a null node still uses up a number.
            val nodeId = elementId.getAndIncrement().toString()
            val element = node?.element ?: continue
            rawElements[nodeId] = element
            ApiProxy.addToLinkedList(inlineIds, nodeId)
            if (CollectionUtils.isNotEmpty(node.subElements)) {
                // Recursing before later siblings are numbered gives depth-first preorder ids:
                // nodes [X with child Y, Z] starting at 0 give X=0, Y=1, Z=2.
                assignIds(element, elementId, node.subElements, text)
            }
        }

        val pendingInline = LinkedList<String>()
        val childIds = ArrayList<String>()
        while (inlineIds.isNotEmpty()) {
            val nodeId = inlineIds.removeAt(0) ?: continue
            val element = rawElements[nodeId] ?: continue
            val tag = element.tag ?: continue

            RichTextTags.collectId(text, tag, nodeId)

            if (RichTextTags.isBlock(element)) {
                wrapPending(element, nodeId, rawElements, elementId, childIds, pendingInline)
                // Images and media outside a gallery or figure get their own figure element.
                val blockId = if (parent.tag != RichTextElement.RichTextTag.IMAGE_GALLERY && isMedia(element) && parent.tag != RichTextElement.RichTextTag.FIGURE) {
                    val figureId = elementId.getAndIncrement().toString()
                    val figure = RichTextElementCreator.createFigureElement()
                    rawElements[figureId] = figure
                    figure.childIds = listOf(nodeId)
                    figureId
                } else {
                    nodeId
                }
                // When the block is itself a paragraph, wrapPending has already added its id, and
                // this check stops a second copy. Example: TEXT 0, AT 1, PARAGRAPH 2, TEXT 3 under
                // a plain parent put 0 and 1 into paragraph 2, giving childIds [2], then a new
                // paragraph 4 holding 3, for a final [2, 4].
                if (childIds.lastOrNull() != blockId) {
                    childIds.add(blockId)
                }
            } else {
                ApiProxy.addToLinkedList(pendingInline, nodeId)
            }
        }

        if (pendingInline.isNotEmpty()) {
            // Trailing inline ids get their own paragraph when they sit beside blocks or inside a
            // container tag; otherwise they become direct children.
            if (childIds.isNotEmpty() || RichTextTags.isContainer(parent)) {
                val paragraph = RichTextElementCreator.createParagraphElement(true)
                val paragraphId = elementId.getAndIncrement().toString()
                rawElements[paragraphId] = paragraph
                childIds.add(paragraphId)
                paragraph.childIds = pendingInline
                pendingInline.clear()
            } else {
                childIds.addAll(pendingInline)
            }
        }

        parent.childIds = childIds
    }

    private fun isMedia(element: RichTextElement): Boolean {
        return element.tag == RichTextElement.RichTextTag.IMG || element.tag == RichTextElement.RichTextTag.MEDIA
    }

    private fun wrapPending(
        parent: RichTextElement,
        elementId: String,
        rawElements: MutableMap<String, RichTextElement>,
        id: AtomicInteger,
        childIds: MutableList<String>,
        pendingInline: LinkedList<String>,
    ) {
        if (pendingInline.isEmpty()) {
            return
        }

        var targetElement = parent
        var targetId = elementId
        // A paragraph block takes the pending ids itself, ahead of its existing children; any
        // other block gets a new paragraph with a fresh counter id, placed before it.
        if (parent.tag != RichTextElement.RichTextTag.PARAGRAPH) {
            val paragraph = RichTextElementCreator.createParagraphElement(true)
            targetId = id.getAndIncrement().toString()
            targetElement = paragraph
            rawElements[targetId] = paragraph
        }

        val existingChildren = targetElement.childIds
        targetElement.childIds = if (existingChildren.isNullOrEmpty()) {
            pendingInline
        } else {
            ArrayList<String>().apply {
                addAll(pendingInline)
                addAll(targetElement.childIds)
            }
        }

        childIds.add(targetId)
        pendingInline.clear()
    }
}
