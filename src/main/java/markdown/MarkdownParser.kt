/*
 * Parses a markdown string into a commonmark node tree.
 */
package markdown

import org.commonmark.node.Node

/** Reads markdown text into its document tree. */
interface MarkdownParser {
    fun parse(markdown: String): Node
}
