/*
 * A single-method interface, so each handler can be written as a lambda taking the node and the
 * generator.
 */
package com.ss.android.lark.richtextmd.generate

import richtext.markup.QuareTra

/** Makes the rich text element of one markdown node; gives its id, or null when it makes none. */
fun interface MarkdownNodeHandler<T : QuareTra> {
    fun generate(node: T, generator: RichTextGenerator): String?
}
