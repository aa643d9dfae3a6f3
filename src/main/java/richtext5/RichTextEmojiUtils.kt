/*
 * Turns bracketed keys such as [Smile] in a Spannable into emoji image spans, and renders RichText
 * into styled text that carries those spans. buildEmojiText first sanitizes the RichText, parses
 * it, recognises its spans and renders it. It then calls applyEmojiSpans on the result, which
 * applies emoji across the whole text. applyEmojiSpansInRange finds keys with BRACKET_PATTERN and
 * looks each one up in the EmojiModule repository. Each key that is found becomes an EmojiconSpan
 * over its bracketed text.
 */
package richtext5

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.TextUtils
import com.ss.android.lark.widget.light.LightConfig
import com.ss.android.lark.widget.light.LightTextRenderer
import com.ss.android.lark.widget.linked_emojicon.base.EmojiconSpan
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.span.TelsaZaStateListener
import com.ss.android.lark.widget.span.SpanRecogniser
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.dependency.AppContextProvider
import app.richtext2.DataChangedSpanResult
import app.richtext2.MoveViewModel
import app.richtext2.RichTextRenderParams
import spannable.SpannableBuilder
import emoji2.EmojiModule
import emoji2.EmoticonItem
import java.util.Locale
import java.util.regex.Pattern

object RichTextEmojiUtils {
    private val EMOJI_SIZE = VcCommonUtils.dpToPxInt(19)

    @JvmStatic
    fun applyEmojiSpans(context: Context?, sp: Spannable?, emojiWidth: Int, emojiHeight: Int, dynamic: Int) {
        // An emojiLength of -1 means "to the end of the text".
        applyEmojiSpansInRange(context, sp, emojiWidth, emojiHeight, dynamic, 0, -1, false)
    }

    @JvmStatic
    fun applyEmojiSpansInRange(context: Context?, sp: Spannable?, emojiWidth: Int, emojiHeight: Int, dynamic: Int, start: Int, emojiLength: Int, isRtl: Boolean) {
        var iRtl = isRtl
        // When the text is right-to-left or there is no text, the spans are left unchanged.
        if (iRtl || sp == null) {
            return
        }
        var end = sp.length
        // The range ends start + emojiLength characters in, when that falls inside the text. For a
        // 20-character text with start 5, an emojiLength of 10 ends at 15, while -1 or 30 ends at
        // 20.
        if (emojiLength >= 0 && emojiLength < end - start) {
            end = emojiLength + start
        }
        // Old emoji spans in the range are removed first, so applying the method again does not
        // stack duplicate spans.
        val existSpans = sp.getSpans(start, end, EmojiconSpan::class.java)
        for (span in existSpans) {
            sp.removeSpan(span)
        }
        val toReplace = sp.subSequence(start, end)
        val matcher = BRACKET_PATTERN.matcher(toReplace)
        if (!matcher.find()) {
            return
        }
        // find already moved the matcher past the first match, so reset lets the loop begin again
        // from the start of the range.
        matcher.reset()

        var strEmojiKey: String?
        var bracketedKey: String
        var count: Int
        var searchStart: Int
        var start1: Int
        var end1: Int
        var emoji: EmoticonItem?
        var drawable: BitmapDrawable
        count = 0
        searchStart = start
        // Matches come from the substring, but positions are found again in the whole text with
        // indexOf after searchStart, which begins at start so text before the range is skipped.
        while (matcher.find()) {
            strEmojiKey = matcher.group(1)
            if (!TextUtils.isEmpty(strEmojiKey)) {
                bracketedKey = "[$strEmojiKey]"
                // Positions are searched in the whole text. searchStart moves forward only after a
                // match, so repeated keys map to successive occurrences.
                start1 = sp.toString().indexOf(bracketedKey, searchStart)
                end1 = start1 + bracketedKey.length
                // Fall back to the upper-case key when the exact key is unknown
                if (EmojiModule.getEmojiRepository().getEmojiMap()[strEmojiKey] == null) {
                    // For example, if "smile" is missing from the map but "SMILE" is present, the
                    // span uses "SMILE". If neither is present, the key becomes null and the match
                    // is skipped.
                    strEmojiKey = if (EmojiModule.getEmojiRepository().getEmojiMap()[strEmojiKey!!.uppercase(Locale.getDefault())] != null) {
                        strEmojiKey.uppercase(Locale.getDefault())
                    } else {
                        null
                    }
                }
                emoji = if (strEmojiKey != null) EmojiModule.getEmojiRepository().getEmojiMap()[strEmojiKey] else null
                if (emoji != null) {
                    drawable = BitmapDrawable(emoji.loadBitmap())
                    sp.setSpan(EmojiconSpan(context, drawable, strEmojiKey, emojiWidth, emojiHeight, dynamic), start1, end1, 33)
                    // The next search starts after this bracketed key, so the same occurrence is
                    // not matched twice.
                    searchStart = start1 + bracketedKey.length
                    count++
                    iRtl = count >= 200
                    if (iRtl) {
                        break
                    }
                }
            }


        }
    }

    @JvmStatic
    fun buildEmojiText(text: RichText?): CharSequence {
        val sp: DataChangedSpanResult?
        val context = AppContextProvider.getAppContext()
        // Sanitizing changes the caller's RichText, not a copy.
        val sanitized = text?.let { RichTextCleaner.sanitize(it) }
        // Without an application context, no parsing happens and the later steps receive null
        // text.
        sp = if (context != null) {
            MoveViewModel.getInstance().parse(context, sanitized, RichTextRenderParams.RichTextRenderParamsBuilder().withLeading(true).withTrailing(true).build())
        } else {
            null
        }
        val recognisedRichSpans = SpanRecogniser.getInstance().recognise(sp?.text, TelsaZaStateListener.AbstractEventMonitor().setEnabled(true).setSpanInfos(sp?.spansResult?.getAllSpanInfos()).build())
        val result = LightTextRenderer.getInstance().render(context, sp?.text, recognisedRichSpans, context?.let { LightConfig.Builder(it).setEnabled(true).build() })
        if (result is SpannableBuilder) {
            // Emoji are applied only when the renderer returns a SpannableBuilder, at EMOJI_SIZE
            // in both dimensions with dynamic set to 1. Any other result is returned as it is.
            applyEmojiSpans(context, result as Spannable, EMOJI_SIZE, EMOJI_SIZE, 1)
        }
        return result
    }

    /**
     * The pattern captures the text between "[" and "]". That text must start with a character
     * other than "[" and contain no whitespace, and the shortest such run wins. In "a [Smile] b",
     * group 1 is "Smile".
     */
    private val BRACKET_PATTERN = Pattern.compile("(?<=\\[)([^\\[]\\S*?)(?=\\])")


}
