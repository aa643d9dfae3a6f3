/*
 * Rebuilds nested OL/UL trees from a flat run of nodes in which LI elements carry a floor, their
 * nesting depth. groupByFloor stacks consecutive LIs on a deque. When a shallower LI or a non-LI
 * node arrives, flushStack pops the deeper items and hangs each run under the shallower LI before
 * it. Top-level runs go through nestItems, which pads LIs down to floor 0 and wraps them in OL or
 * UL nodes, merging adjacent lists of the same tag.
 */
package richtext

import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElement.LIProperty
import com.ss.android.lark.widget.richtext.RichTextElement.OLProperty
import com.ss.android.lark.widget.richtext.RichTextElement.ULProperty
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import view.ApiProxy
import java.util.ArrayList
import java.util.LinkedList
import kotlin.math.max

object RichTextTreeBuilder {
    fun groupByFloor(items: List<RichTextNode>): List<RichTextNode> {
        if (items.isEmpty()) {
            return emptyList()
        }

        val result = ArrayList<RichTextNode>()
        val deque = LinkedList<RichTextNode>()
        val pending = LinkedList<RichTextNode>()

        for (item in items) {
            if (item.element.tag != RichTextElement.RichTextTag.LI) {
                // A non-LI node ends the current list, so all stacked LIs are flushed first and
                // come before it in result.
                flushStack(-1, deque, pending, result)
                result.add(item)
                continue
            }

            val floor = (item.element.property as LIProperty).floor
            // Equal or deeper floors just stack. Example: floors 0, 1, 1 stack A, B, C; a
            // following 0 pops C and B and attaches both under A.
            if (deque.isNotEmpty() && floorOf(deque.last) > floor) {
                flushStack(floor, deque, pending, result)
            }
            ApiProxy.addToLinkedList(deque, item)
        }

        if (deque.isNotEmpty()) {
            flushStack(-1, deque, pending, result)
        }

        return result
    }

    private fun nestItems(items: List<RichTextNode>): MutableList<RichTextNode> {
        val result = ArrayList<RichTextNode>()
        for (item in items) {
            val wrapped = wrapToDepth(item, 0)
            appendNode(result, attachChildren(wrapped, wrapped.subElements))
        }
        return result
    }

    private fun attachChildren(parent: RichTextNode, items: List<RichTextNode>): RichTextNode {
        // parent must be an LI, since createFloorWrapper reads its LIProperty. items still refers
        // to the old child list, so resetting parent.subElements does not lose it.
        val result = createFloorWrapper(parent.element)
        parent.subElements = ArrayList()

        var index = 0
        while (index < items.size) {
            val child = items[index]
            if (child.element.tag == RichTextElement.RichTextTag.LI) {
                break
            }
            parent.subElements.add(child)
            index++
        }
        // The LI joins the wrapper only when it had leading non-LI children, or later if nothing
        // else was added.
        if (parent.subElements.isNotEmpty()) {
            result.subElements.add(parent)
        }

        val parentFloor = floorOf(parent)
        while (index < items.size) {
            val child = items[index]
            if (child.element.tag != RichTextElement.RichTextTag.LI) {
                result.subElements.add(child)
            } else {
                // Deeper LIs are padded to one floor below this parent, so each recursion nests
                // one level.
                val wrapped = wrapToDepth(child, parentFloor + 1)
                val merged = attachChildren(wrapped, wrapped.subElements)
                appendNode(result.subElements, merged)
            }
            index++
        }
        if (result.subElements.isEmpty()) {
            result.subElements.add(parent)
        }
        return result
    }

    // Wraps a list item in synthetic list items until it sits at the given floor.
    private fun wrapToDepth(item: RichTextNode, floor: Int): RichTextNode {
        if (item.element.tag != RichTextElement.RichTextTag.LI) {
            return item
        }

        var depth = floorOf(item)
        var next = item
        val property = item.element.elementExtra.floorInfo.floorProperty
        // Example: an item at floor 3 padded to floor 1 gets a floor-2 LI, then a floor-1 LI
        // around it. Each copy shares the item's floorProperty, so the list type matches.
        while (depth > floor) {
            val listItem = LIProperty()
            listItem.floor = depth - 1
            val element = RichTextElementCreator.createElement(listItem)
            element.elementExtra.floorInfo.floorProperty = property
            val parent = RichTextNode(element, mutableListOf(next))
            next = parent
            depth--
        }
        return next
    }

    private fun floorOf(item: RichTextNode): Int {
        if (item.element.tag != RichTextElement.RichTextTag.LI) {
            return 0
        }
        return max((item.element.property as LIProperty).floor, 0)
    }

    // Pops items deeper than the given floor, nesting each run under the shallower item before it.
    private fun flushStack(index: Int, deque: LinkedList<RichTextNode>, pending: LinkedList<RichTextNode>, result: MutableList<RichTextNode>) {
        if (deque.isEmpty()) {
            return
        }

        pending.clear()
        // index -1 drains the whole deque. pending stays non-empty only once the deque is empty: a
        // remaining item that is not shallower than the one popped is still deeper than index, so
        // the loop goes on, and input order is kept.
        while (deque.isNotEmpty() && floorOf(deque.last) > index) {
            val removed = deque.removeAt(deque.lastIndex)
            pending.addFirst(removed)
            if (deque.isNotEmpty() && floorOf(deque.last) < floorOf(removed)) {
                deque.last.subElements.addAll(pending)
                pending.clear()
            }
        }

        if (pending.isNotEmpty()) {
            result.addAll(nestItems(pending))
        }
        pending.clear()
    }

    private fun appendNode(result: MutableList<RichTextNode>, node: RichTextNode) {
        if (result.isEmpty()) {
            result.add(node)
            return
        }

        val last = result.last()
        if (last.element.tag != RichTextElement.RichTextTag.OL && last.element.tag != RichTextElement.RichTextTag.UL) {
            result.add(node)
            return
        }

        val floor = floorOf(last)
        // floorOf gives 0 for non-LI nodes, so for two list wrappers this reduces to matching OL
        // against UL; the new items then join the previous list.
        if (floorOf(node) == floor && node.element.tag == last.element.tag) {
            last.subElements.addAll(node.subElements)
            return
        }

        result.add(node)
    }

    private fun createFloorWrapper(element: RichTextElement): RichTextNode {
        val floor = element.elementExtra.floorInfo.floorProperty
        // OLProperty gives an ordered list; anything else gives an unordered one, using a
        // NONE-type property when the LI's property is not a ULProperty.
        val wrapper = if (floor is OLProperty) {
            RichTextElementCreator.createOLElement(floor)
        } else {
            RichTextElementCreator.createULElement(floor as? ULProperty ?: RichTextElementCreator.createULProperty(ULProperty.Type.NONE))
        }
        val node = RichTextNode(wrapper, ArrayList())
        node.floor = (element.property as LIProperty).floor
        return node
    }
}
