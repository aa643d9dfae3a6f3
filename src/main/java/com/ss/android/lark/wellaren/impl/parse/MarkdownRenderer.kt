/*
 * Renders markdown in two steps: commonmark turns the node tree into HTML, then Android's Html
 * parses that HTML into spans. The builder's escape flag, true by default, is passed to the HTML
 * renderer.
 */
package com.ss.android.lark.wellaren.impl.parse

import android.content.Context
import android.text.Html
import com.ss.android.lark.wellaren.base.parse.IMarkdownRenderer
import org.commonmark.node.Node
import org.commonmark.renderer.html.HtmlRenderer

/** Renders through commonmark's HTML, which Android's [Html] turns into styled text. */
class MarkdownRenderer private constructor(private val context: Context, escapeHtml: Boolean) : IMarkdownRenderer {
    private val html = HtmlRenderer.builder().escapeHtml(escapeHtml).build()

    /**
     * trimEnd drops the trailing newlines that fromHtml leaves after the last block.
     */
    override fun render(node: Node): CharSequence =
        Html.fromHtml(html.render(node), Html.FROM_HTML_MODE_COMPACT).trimEnd()

    class MarkdownRendererBuilder(private val context: Context) : IMarkdownRenderer.IMarkdownRendererBuilder {
        private var escapeHtml = true

        override fun escapeHtml(escape: Boolean) = apply { escapeHtml = escape }

        override fun build(): IMarkdownRenderer = MarkdownRenderer(context, escapeHtml)
    }
}
