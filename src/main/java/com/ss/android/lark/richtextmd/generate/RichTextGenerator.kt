/*
 * Holds the handler table and the state of one run: the RichText being filled, the next element id
 * and the list depth. generate resets all three, then walks the top nodes. Handlers call back into
 * generateChildren, inList and addElement, so one generator must not run two conversions at once.
 * Ids are decimal strings counted from 0 in the order elements are added, which puts children
 * before their parents.
 */
package com.ss.android.lark.richtextmd.generate

import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator
import richtext.RichTextTags
import richtext.markup.QuareTra

/**
 * Turns parsed markdown (a list of nodes) into a [RichText], each node by the handler registered
 * for its class (or the nearest superclass that has one); a node without a handler is left out.
 * One handler per class: a later registration replaces an earlier one.
 */
class RichTextGenerator(vararg registrars: RichTextHandlerRegistrar) {
    /**
     * Keyed by exact class; generateNode walks superclasses itself, so a handler for a base class
     * also serves its subclasses.
     */
    private val handlers = HashMap<Class<*>, MarkdownNodeHandler<*>>()
    private var richText = RichText()
    private var nextId = 0

    /** How deep in lists the node being made sits: 0 outside any list, 1 in a top list. */
    var listDepth = 0
        private set

    init {
        registrars.forEach { it.register(this) }
    }

    fun <T : QuareTra> registerHandler(type: Class<T>, handler: MarkdownNodeHandler<T>) {
        handlers[type] = handler
    }

    fun generate(nodes: List<QuareTra>): RichText {
        // A fresh RichText each call, so a result already returned is not touched by later runs.
        richText = RichText()
        nextId = 0
        listDepth = 0
        generateChildren(nodes)
        return richText
    }

    /** The ids of the elements made of [nodes], in order. */
    fun generateChildren(nodes: List<QuareTra>): List<String> = nodes.mapNotNull { generateNode(it) }

    fun generateNode(node: QuareTra): String? {
        // Example: for a node of class B extending A, with only A registered, the lookup misses on
        // B and then matches A. Object has no handler, and its null superclass ends the loop with
        // null.
        var type: Class<*>? = node.javaClass
        while (type != null) {
            @Suppress("UNCHECKED_CAST")
            val handler = handlers[type] as MarkdownNodeHandler<QuareTra>?
            if (handler != null) return handler.generate(node, this)
            type = type.superclass
        }
        return null
    }

    /** Makes the items of a list one list floor deeper. */
    fun <R> inList(block: () -> R): R {
        listDepth++
        try {
            return block()
        } finally {
            listDepth--
        }
    }

    fun element(id: String): RichTextElement? = richText.elements.dictionary[id]

    /** Adds an element of [property] holding [childIds]; gives its id. */
    fun addElement(
        property: RichTextElement.RichTextProperty,
        childIds: List<String> = emptyList(),
        style: Map<String, String> = emptyMap()
    ): String {
        val element = RichTextElementCreator.createElement(property)
        element.childIds = childIds
        element.style.putAll(style)
        // Post-increment: the first element gets "0", the next "1".
        val id = (nextId++).toString()
        richText.elements.dictionary[id] = element
        // Files the id under the element's tag in the RichText; the created element must have a
        // tag, or this throws.
        RichTextTags.collectId(richText, element.tag!!, id)
        return id
    }
}
