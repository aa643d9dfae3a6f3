/*
 * Turns a message's markdown into one spanned string on its own TextView. The content is split on
 * triple backticks, fenced parts get monospace and background spans, and then the extra text and
 * typing mark are appended. Each render rebuilds the whole text, so spans from an earlier render
 * never carry over.
 */
package markdown.render2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.TextView
import chat.prirovo.FlowMarkdownCodeVMData

/**
 * Renders a message's markdown into one text view: fenced code blocks (```) in a monospace face
 * on the config's block colour, the rest as text, then the extra text and, while the message still
 * streams in, the typing mark.
 */
class CodeBlockRenderer(context: Context) {
    private val textView = TextView(context)
    val view: View get() = textView

    /** [payload] is the change the view is told of; null renders the data whole. */
    fun render(data: FlowMarkdownCodeVMData, payload: Any?) {
        val out = SpannableStringBuilder()
        // Even indices lie outside fences and odd ones inside. For example, "a```kt\nx\n```b"
        // splits into "a", "kt\nx\n" and "b", which gives a, then x as code, then b. Text after an
        // unclosed fence lands at an odd index and is styled as code.
        val parts = data.message.content.orEmpty().split("```")
        parts.forEachIndexed { i, part ->
            if (i % 2 == 0) {
                out.append(part)
            } else {
                // the fence's first line names the language
                val code = part.substringAfter('\n', part).trimEnd('\n')
                val start = out.length
                out.append(code)
                out.setSpan(TypefaceSpan("monospace"), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(BackgroundColorSpan(data.markdownConfig.imageBackgroundColor), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        data.extraText?.let { out.append(it) }
        if (data.needAddTypLump) out.append(TYPING_MARK)
        textView.text = out
    }

    /** Drops what was rendered. */
    fun release() {
        textView.text = ""
    }

    companion object {
        const val TYPING_MARK = "▍"
    }
}
