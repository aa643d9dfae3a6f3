/*
 * Defines how bot markdown becomes displayable text, and looks up the registered renderer through
 * Koin. CommonMarkRenderFactory parses the markdown with commonmark, renders it to HTML and
 * converts that HTML into styled text with Android's Html class.
 */
package markdown

import android.content.Context
import android.os.Build
import android.text.Html
import app.chat.actionbar.MarkdownRenderer
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.koin.java.KoinJavaComponent

/** Turns a bot answer's markdown into the text a markdown view shows. */
interface MarkdownRenderFactory {
    /** [markdown] drawn within [maxWidth] pixels. */
    fun render(
        context: Context,
        maxWidth: Int,
        markdown: String,
        enableTable: Boolean,
        richText: MarkdownRenderer.RichText,
    ): CharSequence?

    companion object {
        /** The renderer registered at the start; null when none is. */
        @JvmStatic
        fun getInstance(): MarkdownRenderFactory? = KoinJavaComponent.getOrNull(MarkdownRenderFactory::class.java)
    }
}

/** Renders with commonmark into HTML, which Android's [Html] turns into styled text. */
class CommonMarkRenderFactory : MarkdownRenderFactory {
    private val parser = Parser.builder().build()
    /**
     * Raw HTML inside the markdown is escaped, so it shows as literal text instead of being turned
     * into markup.
     */
    private val renderer = HtmlRenderer.builder().escapeHtml(true).build()

    override fun render(
        context: Context,
        maxWidth: Int,
        markdown: String,
        enableTable: Boolean,
        richText: MarkdownRenderer.RichText,
    ): CharSequence {
        val html = renderer.render(parser.parse(markdown))
        // On API 24 and later, compact mode keeps the gaps between blocks small; older versions
        // fall back to the legacy call.
        val text = if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(html)
        // Trailing whitespace, including the newlines left after the last paragraph, is cut so the
        // view has no empty tail.
        return text.trimEnd()
    }
}
