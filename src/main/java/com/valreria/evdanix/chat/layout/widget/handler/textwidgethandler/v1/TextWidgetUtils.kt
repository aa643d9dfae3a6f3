/*
 * Pure string helpers for text widgets: regex-based markdown flattening for copying, a citation
 * summary built from a TitledItem, and URL normalisation.
 */
package com.valreria.evdanix.chat.layout.widget.handler.textwidgethandler.v1

import android.net.Uri
import app.blockquote.TitledItem

/** Helpers of the answer's text widgets: copying markdown as plain text and reading citations. */
object TextWidgetUtils {
    /** A citation's source: its title, kind, URL, the URL's domain and the source's name. */
    data class WidgetInfo(
        val sourceTitle: String?,
        val sourceType: String?,
        val sourceUrl: String?,
        val sourceDomain: String?,
        val sourceName: String?,
    )

    /**
     * Matches [text](url) and ![alt](url) and keeps group 1, the bracketed text.
     */
    private val link = Regex("""!?\[([^\]]*)]\([^)]*\)""")
    private val emphasis = Regex("""(\*\*|__|~~|`)""")
    /**
     * Up to three leading spaces, then one to six #, then whitespace.
     */
    private val heading = Regex("""^\s{0,3}#{1,6}\s+""")
    /**
     * A table rule row such as |---|:---:|, with three or more dashes per cell.
     */
    private val tableRule = Regex("""^\s*\|?\s*:?-{3,}:?\s*(\|\s*:?-{3,}:?\s*)*\|?\s*$""")

    /**
     * Markdown as plain text: links become their text, emphasis and heading marks go, and a
     * table's rows become tab-separated cells (its rule row dropped).
     */
    @JvmStatic
    fun toPlainCopyText(markdown: String?): String {
        if (markdown.isNullOrEmpty()) return ""
        /**
         * Rule rows are dropped before each line is rewritten; the remaining lines keep their
         * order and are joined with newlines.
         */
        return markdown.lines().filterNot { tableRule.matches(it) }.joinToString("\n") { line ->
            var text = link.replace(line) { it.groupValues[1] }
            text = emphasis.replace(text, "")
            text = heading.replace(text, "")
            val trimmed = text.trim()
            // A line wrapped in pipes becomes tab-joined trimmed cells, so "| a | b |" gives
            // "a\tb"; a lone "|" and other lines stay as they are, whitespace included.
            if (trimmed.startsWith("|") && trimmed.endsWith("|") && trimmed.length > 1) {
                trimmed.substring(1, trimmed.length - 1).split("|").joinToString("\t") { it.trim() }
            } else {
                text
            }
        }
    }

    /**
     * The source title falls back to the item's title; the domain is the URL's host, and it is
     * null when there is no URL or parsing fails.
     */
    @JvmStatic
    fun findWidgetInfo(item: TitledItem): WidgetInfo = WidgetInfo(
        sourceTitle = item.sourceTitle ?: item.title,
        sourceType = item.sourceType,
        sourceUrl = item.url,
        sourceDomain = item.url?.let { runCatching { Uri.parse(it).host }.getOrNull() },
        sourceName = item.sourceName,
    )

    /** A link without its surrounding blanks; one with no scheme is taken as https. */
    @JvmStatic
    fun normalizeUrl(url: String?): String? {
        val trimmed = url?.trim()?.ifEmpty { null } ?: return null
        return if (Uri.parse(trimmed).scheme == null) "https://$trimmed" else trimmed
    }
}
