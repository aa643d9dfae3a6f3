package com.valreria.business.markdown.impl.widget

import markdown.QuareTra

/** What markdown cells compare of their parsed content. */
object MarkdownCellHelper {
    /** The same node, an equal one, or no node on either side. */
    @JvmStatic
    fun isSameNode(node: QuareTra?, other: QuareTra?): Boolean = node === other || (node != null && node == other)
}
