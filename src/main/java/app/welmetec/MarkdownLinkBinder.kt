/*
 * Finds a text's links either from its URL spans or with a regex over raw markdown. The clicked
 * link goes from the span to the view's click handler through a view tag, so the span must set it
 * before the click runs.
 */
package app.welmetec

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import app.blockquote.MarkDownLinkInfo
import com.ss.android.lark.R

/**
 * The links of rendered markdown and the one a view's click hit. A link span's clickable text
 * binds the link it hit to its view ([setClickedLinkInfo]) before the view's click runs.
 */
object MarkdownLinkBinder {
    /** The link a click hit: its position among the text's links and the link. */
    class ClickedLinkInfo(private val position: Int, private val data: MarkDownLinkInfo) {
        fun getPosition(): Int = position

        fun getData(): MarkDownLinkInfo = data
    }

    /**
     * Matches [text](url) with no whitespace in the url; the lookbehind skips image syntax
     * ![alt](src).
     */
    private val markdownLink = Regex("""(?<!!)\[([^\]]*)]\(([^)\s]*)\)""")

    @JvmStatic
    fun setClickedLinkInfo(view: View, info: ClickedLinkInfo?) {
        // The tag replaces any earlier one, and null clears it.
        view.setTag(R.id.valreria_clicked_link_info, info)
    }

    @JvmStatic
    fun getClickedLinkInfo(view: View): ClickedLinkInfo? = view.getTag(R.id.valreria_clicked_link_info) as? ClickedLinkInfo

    /**
     * The links of [content] in text order: the URL spans of rendered text, or else the markdown
     * links `[text](url)` of raw text, each with where it stands.
     */
    @JvmStatic
    fun getLinkInfos(content: CharSequence): List<MarkDownLinkInfo> {
        if (content is Spanned) {
            val spans = content.getSpans(0, content.length, URLSpan::class.java)
            if (spans.isNotEmpty()) {
                // getSpans does not promise text order, so the spans are sorted by their start.
                return spans.sortedBy { content.getSpanStart(it) }.map {
                    val start = content.getSpanStart(it)
                    val end = content.getSpanEnd(it)
                    MarkDownLinkInfo(content.subSequence(start, end).toString(), it.url, start, end)
                }
            }
        }
        // Plain text, and spanned text without URL spans, falls back to the regex. The end is
        // exclusive: "[a](b)" gives start 0 and end 6.
        return markdownLink.findAll(content).map {
            MarkDownLinkInfo(it.groupValues[1], it.groupValues[2], it.range.first, it.range.last + 1)
        }.toList()
    }
}
