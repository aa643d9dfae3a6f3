/*
 * Wraps one commonmark Parser built with defaults and reused for every parse; each parse returns
 * the document's root node.
 */
package com.ss.android.lark.commonmark.html

import markdown.MarkdownParser
import org.commonmark.node.Node
import org.commonmark.parser.Parser

/** commonmark's parser; inline and block HTML stay in the tree as HTML nodes. */
class HtmlCompatMarkdownParser : MarkdownParser {
    private val parser = Parser.builder().build()

    override fun parse(markdown: String): Node = parser.parse(markdown)
}
