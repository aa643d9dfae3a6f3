/*
 * Declares how a commonmark node tree becomes displayable text, and the builder that sets HTML
 * handling before a renderer is built.
 */
package com.ss.android.lark.wellaren.base.parse

import org.commonmark.node.Node

/** Draws a markdown document tree as styled text. */
interface IMarkdownRenderer {
    fun render(node: Node): CharSequence

    /** Sets a renderer up before it is made. */
    interface IMarkdownRendererBuilder {
        /** Whether raw HTML in the markdown shows as text (true) or is dropped. */
        fun escapeHtml(escape: Boolean): IMarkdownRendererBuilder

        fun build(): IMarkdownRenderer
    }
}
