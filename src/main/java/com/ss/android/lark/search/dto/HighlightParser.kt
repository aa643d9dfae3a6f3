/*
 * Parsing is one regex pass: each <tag>…</tag> pair with a lowercase tag name is replaced by its
 * inner text and recorded as a TagContent of that name and text. Segments record the text only,
 * not where it sits. applyHighlight adds search terms to an already parsed result as further
 * highlight segments.
 */
package com.ss.android.lark.search.dto

import com.ss.android.lark.search.dto.info.TagContent

/**
 * Reads search highlight markup, where a match is written as <h>text</h> (and a coloured run as
 * <c>text</c>), into plain text with its tagged segments.
 */
object HighlightParser {
    /**
     * The backreference makes the closing tag match the opening one. The lazy .*? with
     * DOT_MATCHES_ALL ends each run at the first closing tag, even across lines. A tag of another
     * name nested inside a run stays in the text as written.
     */
    private val TAG_PATTERN = Regex("<([a-z]+)>(.*?)</\\1>", RegexOption.DOT_MATCHES_ALL)
    /**
     * Matches any lowercase opening or closing tag except h. Both lookahead branches are needed
     * because /? may match the slash or nothing before the check.
     */
    private val OTHER_MARKUP = Regex("</?(?!h>|/h>)[a-z]+>")

    /** Plain text and the tagged segments in it. */
    class HighlightText(private val text: String, private val highlights: List<TagContent>) {
        fun getText(): String = text

        fun getHighlights(): List<TagContent> = highlights
    }

    /** The markup with blanks trimmed, or null when nothing is left. */
    @JvmStatic
    fun normalize(markup: String): String? = markup.trim().takeIf { it.isNotEmpty() }

    /**
     * The markup as text with its highlights; with moreTypes off only <h> runs count as matches
     * and other markup is dropped.
     */
    @JvmStatic
    fun toHighlightText(markup: String, moreTypes: Boolean): HighlightText {
        // Example: with moreTypes off, "<c>red</c> <h>x</h>" becomes "red <h>x</h>", so only x is
        // recorded.
        val source = if (moreTypes) markup else markup.replace(OTHER_MARKUP, "")
        return parse(source)
    }

    /** The markup as text with every tagged run (highlight or colour) kept. */
    @JvmStatic
    fun parseToBaseTextColorHighLightText(markup: String): HighlightText = parse(markup)

    /** The text with each of the terms (case ignored) added as a highlight. */
    @JvmStatic
    fun applyHighlight(base: HighlightText, terms: Collection<String>?): HighlightText {
        if (terms.isNullOrEmpty()) return base
        // Only non-blank terms found in the text are added, each spelled as given; a duplicate
        // term gives a duplicate highlight.
        val added = terms.filter { it.isNotBlank() && base.getText().contains(it, ignoreCase = true) }
            .map { TagContent(TagContent.TAG_HIGHLIGHT, TagContent.Content(it)) }
        return HighlightText(base.getText(), base.getHighlights() + added)
    }

    private fun parse(markup: String): HighlightText {
        val tags = ArrayList<TagContent>()
        val text = TAG_PATTERN.replace(markup) { match ->
            tags.add(TagContent(match.groupValues[1], TagContent.Content(match.groupValues[2])))
            // The replacement is the inner text, so matched pairs leave no tags behind, while an
            // unmatched tag stays in the text.
            match.groupValues[2]
        }
        return HighlightText(text, tags)
    }
}
