/*
 * Lays out a horizontal row of an icon, a link-aware text view and an optional arrow, and passes
 * styling calls on to the text. The URL listener, the phone listener and the recognition flag are
 * stored separately. applyRecognition runs after any of the three changes, so the setters can be
 * called in any order. The text's initial size and colours are captured at construction so that
 * resetStyle can restore them.
 */
package com.obralix.lark.platform.component.widget_biz_userstatus

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.lark.widget.linked_emojicon.widget.LinkEmojiTextView

/**
 * A user's status: its icon, its text (links and phone numbers tappable once recognition is on)
 * and, when asked, an arrow after the text.
 */
class UserStatusLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val iconView = ImageView(context)
    private val textView = LinkEmojiTextView(context)
    private val arrowView = ImageView(context)
    /**
     * Captured before any styling call, so resetStyle returns to the text view's own defaults.
     * textSize is in px, which is why it is restored with COMPLEX_UNIT_PX.
     */
    private val defaultTextSize = textView.textSize
    private val defaultTextColors = textView.textColors
    private var needToRecognize = false
    private var urlListener: LinkEmojiTextView.LinkClickCallback? = null
    private var phoneListener: LinkEmojiTextView.LinkTapCallback? = null

    init {
        orientation = HORIZONTAL
        // The icon and the arrow are both 16 dp squares; at density 3 that is 48 px.
        val iconSize = (resources.displayMetrics.density * 16).toInt()
        addView(iconView, LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER_VERTICAL })
        addView(textView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        arrowView.setImageResource(android.R.drawable.arrow_down_float)
        // Starts GONE, so the text ends the row until setShowArrow(true) is called.
        arrowView.visibility = GONE
        addView(arrowView, LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER_VERTICAL })
    }

    fun setShowArrow(show: Boolean) {
        arrowView.visibility = if (show) VISIBLE else GONE
    }

    fun setTextMaxWidth(maxWidth: Int) {
        textView.maxWidth = maxWidth
    }

    /** Back to the default text size and colour, one line. */
    fun resetStyle() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
        textView.setTextColor(defaultTextColors)
        textView.maxLines = 1
    }

    /** The text size, in sp. */
    fun setTextSize(sp: Int) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
    }

    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    fun setMaxLines(maxLines: Int) {
        textView.maxLines = maxLines
    }

    fun getMaxLines(): Int = textView.maxLines

    fun setOnURLClickListener(listener: LinkEmojiTextView.LinkClickCallback?) {
        urlListener = listener
        applyRecognition()
    }

    fun setOnPhoneClickListener(listener: LinkEmojiTextView.LinkTapCallback?) {
        phoneListener = listener
        applyRecognition()
    }

    /** Where the icon sits beside a text of several lines ([Gravity.TOP], centred ...). */
    fun setIconGravity(gravity: Int) {
        (iconView.layoutParams as LayoutParams).gravity = gravity
        // The cast works because init gave the icon this layout's LayoutParams. A gravity change
        // on those params shows only after the layout pass requested here.
        iconView.requestLayout()
    }

    /** Whether links and phone numbers in the text are found and handed to the listeners. */
    fun setNeedToRecognize(need: Boolean) {
        needToRecognize = need
        applyRecognition()
    }

    fun setStatus(text: String?, icon: Drawable?) {
        iconView.setImageDrawable(icon)
        // A null icon is hidden with GONE, so the text moves to the start of the row; any non-null
        // icon is shown.
        iconView.visibility = if (icon == null) GONE else VISIBLE
        textView.text = text
    }

    private fun applyRecognition() {
        // While recognition is off, null is passed to detach the listeners. They stay in their
        // fields and are handed over again when recognition is turned back on.
        textView.setOnURLClickListener(if (needToRecognize) urlListener else null)
        textView.setOnPhoneClickListener(if (needToRecognize) phoneListener else null)
    }
}
