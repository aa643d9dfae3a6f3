/*
 * recognise keeps the known spans that fit the text. When enabled, it adds each Patterns.WEB_URL
 * match that overlaps none of the spans kept so far, then sorts the result by start. All callers
 * share one instance through getInstance.
 */
package com.ss.android.lark.widget.span

import android.util.Patterns

/**
 * Finds the spans of a text: the known ones it is handed, and, when asked, the web addresses in
 * the rest of the text. The spans come back ordered by where they start.
 */
class SpanRecogniser private constructor() {

    fun recognise(text: CharSequence?, options: TelsaZaStateListener): List<SpanInfo> {
        if (text == null) return emptyList()
        // A known span stays only when 0 <= start < end <= length. For a text of length 5, [3,5)
        // stays, while [4,4) and [3,6) are dropped.
        val spans = options.spanInfos.filter { it.start >= 0 && it.end <= text.length && it.start < it.end }.toMutableList()
        if (options.enabled) {
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // Overlap test on half-open ranges: a URL at [10,20) is skipped next to a mention
                // at [15,18) but kept next to one at [20,25), since touching ends do not overlap.
                // URLs added earlier are in spans too, so they block later matches.
                if (spans.none { start < it.end && it.start < end }) {
                    spans.add(SpanInfo(start, end, SpanInfo.Type.URL, matcher.group()))
                }
            }
        }
        // sortedBy is stable, so spans with the same start keep their order, known spans first.
        return spans.sortedBy { it.start }
    }

    companion object {
        private val instance = SpanRecogniser()

        @JvmStatic
        fun getInstance(): SpanRecogniser = instance
    }
}
