/*
 * Computes the parts of a text view that a mask should cover, in the view's own coordinates, and
 * hands them out through shared MaskRegionProvider instances. Span-based and plain-text searches
 * turn mentions, '@' runs and colon labels into text offset ranges. getRectsForRange then turns
 * each range into one rectangle per layout line, shifted by the left padding and the gravity-based
 * offset from getTopOffset. The '@' and colon finders first cut their ranges at getVisibleTextEnd.
 * Providers return these rectangles as LocalRect regions, or fall back to a single EmptyRegion or
 * FullRegion marker; apart from the provider instances and the names captured by forRichText,
 * nothing is kept between calls.
 */
package talsanex

import android.graphics.RectF
import android.text.Layout
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.mask.MaskRegion
import app.mask.MaskRegionProvider
import com.ss.android.lark.wellaren.impl.buildnode.NodeTextMatcher
import com.ss.android.lark.widget.light.LKUILightTextView
import com.ss.android.lark.widget.light.layout.LayoutSizes
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import quaretra.AtUserGroupNode
import quaretra.KeyValueNode

object TalsaNexRects {
    /**
     * Each provider is created once and has no fields, so the getters below give every caller the
     * same instance.
     */
    private val fullViewProvider: MaskRegionProvider = FullViewProvider()
    private val wholeViewProvider: MaskRegionProvider = WholeViewProvider()
    private val colonRectsProvider: MaskRegionProvider = ColonRectsProvider()
    private val atSignProvider: MaskRegionProvider = AtSignProvider()
    private val atRectsProvider: MaskRegionProvider = AtRectsProvider()
    private val allRectsProvider: MaskRegionProvider = AllRectsProvider()
    private val nonEmptyViewProvider: MaskRegionProvider = NonEmptyViewProvider()

    @JvmStatic
    fun getFullViewProvider(): MaskRegionProvider = fullViewProvider

    @JvmStatic
    fun getWholeViewProvider(): MaskRegionProvider = wholeViewProvider

    @JvmStatic
    fun getColonRectsProvider(): MaskRegionProvider = colonRectsProvider

    @JvmStatic
    fun getAtSignProvider(): MaskRegionProvider = atSignProvider

    @JvmStatic
    fun getNonEmptyViewProvider(): MaskRegionProvider = nonEmptyViewProvider

    @JvmStatic
    fun getAllRectsProvider(): MaskRegionProvider = allRectsProvider

    /**
     * Picks a provider for one rich-text message. With neither user nor group mentions it returns
     * the shared atRectsProvider, which has no fallback. Otherwise a new provider captures the
     * group names and goes through wrapRects, so it falls back to whole '@' lines and then to
     * EmptyRegion.
     */
    @JvmStatic
    fun forRichText(richText: RichText?): MaskRegionProvider {
        // The names are resolved once here into a new list, which the provider below searches for
        // on every getMaskRegions call.
        val atGroupTexts = getAtUserGroupNames(richText)
        if (richText?.atIds.isNullOrEmpty() && richText?.atUserGroupIds.isNullOrEmpty()) {
            return atRectsProvider
        }
        return object : MaskRegionProvider {
            override fun getMaskRegions(view: View): List<MaskRegion> {
                // Views of any other type get no regions at all, not even the fallback.
                val textView = view as? LKUILightTextView ?: return emptyList()
                return wrapRects(textView, getAtUserRects(textView, atGroupTexts))
            }
        }
    }

    /**
     * Collects mention rectangles in two passes: first NodeTextMatcher spans whose node is a
     * KeyValueNode or AtUserGroupNode, then plain-text matches of the given group names that no
     * group span covers exactly. No visible-end cut is applied here.
     */
    private fun getAtUserRects(
        textView: LKUILightTextView,
        atUserGroupTexts: List<String> = emptyList()
    ): List<RectF> {
        val layout = textView.layout ?: return emptyList()
        val text = layout.text
        val leftPadding = textView.totalPaddingLeft.toFloat()
        val topPadding = getTopOffset(textView, layout)
        val rects = ArrayList<RectF>()
        val occupiedRanges = ArrayList<IntRange>()

        if (text is Spanned) {
            text.getSpans(0, text.length, NodeTextMatcher::class.java).forEach { span ->
                val node = span.node
                if (node !is KeyValueNode && node !is AtUserGroupNode) {
                    return@forEach
                }
                // Spans with invalid bounds give null and are skipped; otherwise the leading '@'
                // is either left out of the range or turned into an inset.
                val range = getAtMaskRange(text, span, layout.paint.measureText("@")) ?: return@forEach
                if (node is AtUserGroupNode) {
                    // The span end is exclusive, so the stored range ends one earlier to compare
                    // equal with findMentionRanges output; e.g. a span 5 until 11 is stored as
                    // 5..10, and a six-character name found at 5 is then skipped.
                    occupiedRanges += (text.getSpanStart(span) until text.getSpanEnd(span))
                }
                rects += getRectsForRange(
                    layout = layout,
                    start = range.start,
                    end = range.end,
                    firstLineLeftInset = range.firstLineLeftInset,
                    horizontalOffset = leftPadding,
                    verticalOffset = topPadding
                )
            }
        }

        // Each match drops its first character and uses last + 1 as the exclusive end, so a name
        // at 5..10 is masked over 6 until 11.
        findMentionRanges(text, atUserGroupTexts, occupiedRanges).forEach { range ->
            rects += getRectsForRange(
                layout = layout,
                start = range.first + 1,
                end = range.last + 1,
                horizontalOffset = leftPadding,
                verticalOffset = topPadding
            )
        }
        return rects
    }

    /**
     * Masks, for each '\n'-separated line, from the earliest mention or '@' to the line end or the
     * visible end. Ranges are keyed by their end, so a line yields at most one range even with
     * several '@' signs.
     */
    private fun getAtSignRects(textView: LKUILightTextView): List<RectF> {
        val layout = textView.layout ?: return emptyList()
        val text = layout.text
        val visibleEnd = getVisibleTextEnd(layout, text.length)
        if (visibleEnd <= 0) {
            return emptyList()
        }
        val ranges = linkedMapOf<Int, AtMaskRange>()

        if (text is Spanned) {
            text.getSpans(0, text.length, NodeTextMatcher::class.java).forEach { span ->
                if (span.node !is KeyValueNode) {
                    return@forEach
                }
                val range = getAtMaskRange(text, span, layout.paint.measureText("@")) ?: return@forEach
                addMaskRange(text, visibleEnd, range, ranges)
            }
        }

        // Every '@' adds an empty range just after it, which addMaskRange stretches to the line
        // end; e.g. in "hi @bob\nok" the '@' at 3 gives 4 until 7.
        for (index in 0 until visibleEnd) {
            if (text[index] == '@') {
                addMaskRange(
                    sequence = text,
                    visibleEnd = visibleEnd,
                    range = AtMaskRange(index + 1, index + 1, 0f),
                    ranges = ranges
                )
            }
        }

        val leftPadding = textView.totalPaddingLeft.toFloat()
        val topPadding = getTopOffset(textView, layout)
        val rects = ArrayList<RectF>()
        // Keys are distinct line ends, so sorting by key puts the ranges in text order.
        ranges.toSortedMap().values.forEach { range ->
            rects += getRectsForRange(
                layout = layout,
                start = range.start,
                end = range.end,
                firstLineLeftInset = range.firstLineLeftInset,
                horizontalOffset = leftPadding,
                verticalOffset = topPadding
            )
        }
        return rects
    }

    /**
     * Masks the label before the first colon of each '\n'-separated line that starts before the
     * visible end; e.g. "Name: Bob\nAge：3" gives 0 until 4 and 10 until 13. Lines with no colon,
     * or a colon at the line start, add nothing.
     */
    private fun getColonLineRects(textView: LKUILightTextView): List<RectF> {
        val layout = textView.layout ?: return emptyList()
        // This text may be longer than the layout text. getVisibleTextEnd uses its length to spot
        // a trailing ellipsis, and getRectsForRange drops ranges that end past the layout text.
        val text = textView.getContentText() ?: layout.text
        val visibleEnd = getVisibleTextEnd(layout, text.length)
        if (visibleEnd <= 0) {
            return emptyList()
        }
        val rects = ArrayList<RectF>()
        val leftPadding = textView.totalPaddingLeft.toFloat()
        val topPadding = getTopOffset(textView, layout)
        var lineStart = 0

        while (lineStart < text.length && lineStart < visibleEnd) {
            val lineBreak = text.indexOf('\n', lineStart)
            val lineEnd = if (lineBreak >= 0) lineBreak else text.length
            val colonIndex = findColonIndex(text, lineStart, lineEnd)
            if (colonIndex > lineStart) {
                rects += getRectsForRange(
                    layout = layout,
                    start = lineStart,
                    end = minOf(colonIndex, visibleEnd),
                    horizontalOffset = leftPadding,
                    verticalOffset = topPadding
                )
            }
            if (lineBreak < 0) {
                break
            }
            lineStart = lineBreak + 1
        }
        return rects
    }

    /**
     * Prefers the exact rectangles, then a full-width band for each layout line holding an '@',
     * and only when neither exists a single EmptyRegion; the result is never empty.
     */
    private fun wrapRects(
        textView: LKUILightTextView,
        rects: List<RectF>
    ): List<MaskRegion> {
        return when {
            rects.isNotEmpty() -> rects.map { rect -> MaskRegion.LocalRect(rect) }
            else -> {
                val lineFallback = getAtLineRects(textView)
                if (lineFallback.isNotEmpty()) {
                    lineFallback.map { rect -> MaskRegion.LocalRect(rect) }
                } else {
                    listOf(MaskRegion.EmptyRegion)
                }
            }
        }
    }

    /**
     * Bands run from x = 0 to the view width, ignoring padding, and share the gravity-based top
     * offset; a line with several '@' signs is listed once.
     */
    private fun getAtLineRects(textView: LKUILightTextView): List<RectF> {
        val layout = textView.layout ?: return emptyList()
        val text = layout.text
        val topPadding = getTopOffset(textView, layout)
        val lines = text.indices
            .filter { index -> text[index] == '@' }
            .map { index -> layout.getLineForOffset(index) }
            .distinct()
        return lines.map { line ->
            RectF(
                0f,
                layout.getLineTop(line) + topPadding,
                textView.width.toFloat(),
                layout.getLineBottom(line) + topPadding
            )
        }
    }

    /**
     * For each distinct name, scans on from the end of the last match, so its matches never
     * overlap. Matches equal to an occupied range are skipped, and the rest are returned sorted by
     * start. Matches of different names may still overlap.
     */
    private fun findMentionRanges(
        text: CharSequence,
        atGroupTexts: List<String>,
        occupiedRanges: List<IntRange>
    ): List<IntRange> {
        if (text.isEmpty() || atGroupTexts.isEmpty()) {
            return emptyList()
        }
        val ranges = atGroupTexts
            .distinct()
            .flatMap { groupText ->
                buildList<IntRange> {
                    var offset = 0
                    while (offset < text.length) {
                        val start = text.indexOf(groupText, startIndex = offset)
                        if (start < 0) {
                            break
                        }
                        val range = start until start + groupText.length
                        val occupied = occupiedRanges.any { occupied ->
                            occupied.first == range.first && occupied.last == range.last
                        }
                        // This duplicate check only sees ranges already found for the same name.
                        if (!occupied &&
                            none { existing ->
                                existing.first == range.first && existing.last == range.last
                            }
                        ) {
                            add(range)
                        }
                        offset = range.last + 1
                    }
                }
            }
        return ranges.sortedWith(RangeStartComparator)
    }

    /**
     * Keeps the atContent of each id whose dictionary element is tagged AT_USER_GROUP, has an
     * AtUserGroupProperty and is longer than one character. Missing ids and other elements are
     * dropped, and id order is kept.
     */
    private fun getAtUserGroupNames(richText: RichText?): List<String> {
        val dictionary = richText?.elements?.dictionary ?: return emptyList()
        val ids = richText.atUserGroupIds.orEmpty()
        return ids.mapNotNull { id ->
            dictionary[id]?.takeIf { element ->
                element.tag == RichTextElement.RichTextTag.AT_USER_GROUP
            }?.property?.let { property ->
                (property as? RichTextElement.AtUserGroupProperty)?.atContent?.takeIf { content ->
                    content.length > 1
                }
            }
        }
    }

    /**
     * Turns start until end into one rectangle per layout line it touches. An end that meets the
     * line start or visible end uses the line's edge, and an inner end uses getPrimaryHorizontal.
     * The inset comes off the start side of the first line only: the left in LTR, the right in
     * RTL.
     */
    private fun getRectsForRange(
        layout: Layout,
        start: Int,
        end: Int,
        firstLineLeftInset: Float = 0f,
        horizontalOffset: Float = 0f,
        verticalOffset: Float = 0f
    ): List<RectF> {
        // Negative, empty or overlong ranges give nothing; this includes start == end ranges from
        // spans that hold only '@'.
        if (start < 0 || end <= start || end > layout.text.length) {
            return emptyList()
        }
        val rects = ArrayList<RectF>()
        val startLine = layout.getLineForOffset(start)
        // end is exclusive, so the last line is the line of end - 1; using end could reach the
        // next line when the range stops at a line break.
        val endLine = layout.getLineForOffset(end - 1)
        for (line in startLine..endLine) {
            val lineStart = maxOf(start, layout.getLineStart(line))
            // The visible end leaves out the line's trailing whitespace.
            val lineEnd = minOf(end, layout.getLineVisibleEnd(line))
            if (lineStart >= lineEnd) {
                continue
            }
            val rtl = layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT
            val startX = if (lineStart == layout.getLineStart(line)) {
                if (rtl) layout.getLineRight(line) else layout.getLineLeft(line)
            } else {
                layout.getPrimaryHorizontal(lineStart)
            }
            val endX = if (lineEnd == layout.getLineVisibleEnd(line)) {
                if (rtl) layout.getLineLeft(line) else layout.getLineRight(line)
            } else {
                layout.getPrimaryHorizontal(lineEnd)
            }
            val insetStart = if (line == startLine) firstLineLeftInset else 0f
            // E.g. an LTR first line starting at x = 0 with an inset of 12 gives left = 12, and
            // with horizontalOffset 16 the rectangle starts at 28.
            val left = minOf(startX, endX) + if (rtl) 0f else insetStart
            val right = maxOf(startX, endX) - if (rtl) insetStart else 0f
            val top = layout.getLineTop(line) + verticalOffset
            val bottom = layout.getLineBottom(line) + verticalOffset
            // Zero-width pieces, such as one whose whole width the inset removes, are skipped.
            if (right > left && bottom > top) {
                rects += RectF(
                    left + horizontalOffset,
                    top,
                    right + horizontalOffset,
                    bottom
                )
            }
        }
        return rects
    }

    // Keeps, per line end, the range that starts earliest on that line.
    private fun addMaskRange(
        sequence: CharSequence,
        visibleEnd: Int,
        range: AtMaskRange,
        ranges: MutableMap<Int, AtMaskRange>
    ) {
        // The range's own end is discarded: it becomes the next '\n' or the text end, capped at
        // visibleEnd.
        if (range.start >= visibleEnd) {
            return
        }
        val lineEnd = sequence.indexOf('\n', startIndex = range.start).let { newLine ->
            if (newLine < 0) sequence.length else newLine
        }
        val end = minOf(lineEnd, visibleEnd)
        if (range.start >= end) {
            return
        }
        val normalized = range.copy(end = end)
        val existing = ranges[end]
        // E.g. with 4 until 7 stored, a range starting at 2 on that line replaces it, while one
        // starting at 5 is dropped.
        if (existing == null || normalized.start < existing.start) {
            ranges[end] = normalized
        }
    }

    /**
     * Returns the span bounds without the leading '@'. When the span covers a ReplacementSpan, the
     * offsets stay and the first line is inset by atSignWidth; otherwise start moves past the '@'.
     */
    private fun getAtMaskRange(
        text: Spanned,
        span: NodeTextMatcher,
        atSignWidth: Float
    ): AtMaskRange? {
        var start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        if (start < 0 || start >= end || end > text.length) {
            return null
        }
        val replacementSpans = text.getSpans(start, end, ReplacementSpan::class.java)
        var leftInset = 0f
        if (replacementSpans.isNotEmpty()) {
            if (text[start] == '@') {
                leftInset = atSignWidth
            }
        } else if (text[start] == '@') {
            start += 1
        }
        if (start > end) {
            return null
        }
        return AtMaskRange(start, end, leftInset)
    }

    /**
     * Gives the vertical shift added to layout coordinates. Centered text uses half the spare
     * measured height and ignores padding, e.g. height 100 and text height 40 give 30. Bottom
     * gravity also subtracts paddingBottom; any other gravity uses paddingTop.
     */
    private fun getTopOffset(view: LKUILightTextView, layout: Layout): Float {
        val textHeight = LayoutSizes.getTextHeight(layout)
        return when (view.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> {
                (view.measuredHeight - textHeight) / 2f
            }
            Gravity.BOTTOM -> {
                (view.measuredHeight - view.paddingBottom - textHeight).toFloat()
            }
            else -> view.paddingTop.toFloat()
        }
    }

    // End of the visible text, excluding an ellipsis on the last line.
    private fun getVisibleTextEnd(layout: Layout, textLength: Int): Int {
        if (layout.lineCount <= 0) {
            return 0
        }
        val lastLine = layout.lineCount - 1
        // getEllipsisStart counts from the line start, so adding the line start gives the text
        // offset where the ellipsis begins.
        if (layout.getEllipsisCount(lastLine) > 0) {
            return layout.getLineStart(lastLine) + layout.getEllipsisStart(lastLine)
        }
        var visibleEnd = layout.getLineVisibleEnd(lastLine)
        // When the layout text is shorter than the caller's text, as with getColonLineRects'
        // content text, a final '…' is left out of the visible end.
        if (layout.text.length < textLength && visibleEnd > 0 && layout.text[visibleEnd - 1] == '…') {
            visibleEnd -= 1
        }
        return visibleEnd
    }

    /**
     * Returns the first colon in start until end that marks a label, or -1. An ASCII ':' counts
     * only when a space follows inside the range, and a full-width '：' always counts; e.g. "a:b:
     * c" gives 3.
     */
    private fun findColonIndex(text: CharSequence, start: Int, end: Int): Int {
        for (index in start until end) {
            when (text[index]) {
                ':' -> if (index + 1 < end && text[index + 1] == ' ') {
                    return index
                }
                '：' -> return index
            }
        }
        return -1
    }

    /**
     * Masks from offset 0 up to the last colon of either kind in the whole text, across lines; no
     * colon, or one at offset 0, gives nothing. It shifts by totalPaddingTop rather than the
     * gravity-based offset.
     */
    private fun TextView.getColonPrefixRects(): List<RectF> {
        val text = text ?: return emptyList()
        val colonIndex = maxOf(
            text.lastIndexOf(':'),
            text.lastIndexOf('：')
        )
        if (colonIndex <= 0) {
            return emptyList()
        }
        val layout = layout ?: return emptyList()
        return getRectsForRange(
            layout = layout,
            start = 0,
            end = minOf(colonIndex, layout.text.length),
            horizontalOffset = totalPaddingLeft.toFloat(),
            verticalOffset = totalPaddingTop.toFloat()
        )
    }

    /**
     * Returns the EmptyRegion marker for every view without looking at it.
     */
    private class FullViewProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> = listOf(MaskRegion.EmptyRegion)
    }

    /**
     * Returns the FullRegion marker for every view.
     */
    private class WholeViewProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> = listOf(MaskRegion.FullRegion)
    }

    /**
     * Accepts any TextView. With no label rectangles, non-empty text gets EmptyRegion and empty
     * text gets no regions.
     */
    private class ColonRectsProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> {
            val textView = view as? TextView ?: return emptyList()
            val rects = textView.getColonPrefixRects()
            return when {
                rects.isNotEmpty() -> rects.map(MaskRegion::LocalRect)
                !textView.text.isNullOrEmpty() -> listOf(MaskRegion.EmptyRegion)
                else -> emptyList()
            }
        }
    }

    /**
     * Has no fallback, so a view with no matched mentions yields an empty list.
     */
    private class AtRectsProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> {
            val textView = view as? LKUILightTextView ?: return emptyList()
            return getAtUserRects(textView).map(MaskRegion::LocalRect)
        }
    }

    /**
     * Concatenates colon-label and '@' rectangles without merging them, so they may overlap.
     */
    private class AllRectsProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> {
            val textView = view as? LKUILightTextView ?: return emptyList()
            return (
                getColonLineRects(textView) +
                    getAtSignRects(textView)
            ).map(MaskRegion::LocalRect)
        }
    }

    /**
     * Only checks whether the text contains '@'; it never returns rectangles.
     */
    private class AtSignProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> {
            val textView = view as? TextView ?: return emptyList()
            return if (textView.text?.contains('@') == true) {
                listOf(MaskRegion.EmptyRegion)
            } else {
                emptyList()
            }
        }
    }

    /**
     * Gives EmptyRegion only when both the view's width and height are positive.
     */
    private class NonEmptyViewProvider : MaskRegionProvider {
        override fun getMaskRegions(view: View): List<MaskRegion> {
            return if (view.width > 0 && view.height > 0) {
                listOf(MaskRegion.EmptyRegion)
            } else {
                emptyList()
            }
        }
    }

    /**
     * start is inclusive and end exclusive; firstLineLeftInset is the width taken from the start
     * side of the first line's rectangle.
     */
    private data class AtMaskRange(
        val start: Int,
        val end: Int,
        val firstLineLeftInset: Float
    )

    /**
     * Compares start only; sortedWith is stable, so ranges with equal starts keep their scan
     * order.
     */
    private object RangeStartComparator : Comparator<IntRange> {
        override fun compare(left: IntRange, right: IntRange): Int {
            return compareValues(left.first, right.first)
        }
    }
}
