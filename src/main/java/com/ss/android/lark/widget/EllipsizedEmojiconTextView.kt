/*
 * Forces one line ending in an ellipsis while ellipsizing is on. When it is turned off, the
 * caller's own line settings, snapshotted at construction and at each off-to-on switch, are
 * restored.
 */
package com.ss.android.lark.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for texts with emoji codes: when it ellipsizes itself, a text too long for one line
 * ends with "…" on that line; emoji codes ("[Smile]") may be kept as written.
 */
open class EllipsizedEmojiconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var shouldEllipsized = true
    private var translateEmojiCode = true
    /**
     * These are read before init forces one line, so they hold the values from the attributes.
     * maxLines reads -1 when the height was limited in pixels instead of lines.
     */
    private var callerMaxLines = maxLines
    private var callerMaxHeight = maxHeight
    private var callerEllipsize: TextUtils.TruncateAt? = ellipsize

    init {
        applyEllipsize()
    }

    /** On: one line, ended with "…" when too long; off: the line settings given by the caller. */
    fun setShouldEllipsized(should: Boolean) {
        // Only an off-to-on switch takes a snapshot, because while ellipsizing is on the view's
        // values are the forced ones.
        if (should && !shouldEllipsized) {
            callerMaxLines = maxLines
            callerMaxHeight = maxHeight
            callerEllipsize = ellipsize
        }
        val wasEllipsized = shouldEllipsized
        shouldEllipsized = should
        // Turning off when already off changes nothing; turning off from on restores the caller's
        // settings; turning on applies the forced line again.
        if (should || wasEllipsized) applyEllipsize()
    }

    fun isShouldEllipsized(): Boolean = shouldEllipsized

    /** Whether emoji codes in the text are shown as emoji (on) or as their codes (off). */
    fun setTranslateEmojiCode(translate: Boolean) {
        translateEmojiCode = translate
    }

    fun isTranslateEmojiCode(): Boolean = translateEmojiCode

    /** The size (px) emoji are drawn at; 0 for the text's size. */
    var emojiconSize: Int = 0

    private fun applyEllipsize() {
        if (shouldEllipsized) {
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        } else {
            // Restores whichever limit the caller used: lines when the snapshot had a line count,
            // otherwise the pixel height.
            if (callerMaxLines >= 0) maxLines = callerMaxLines else maxHeight = callerMaxHeight
            ellipsize = callerEllipsize
        }
    }
}
