package com.ss.android.lark.widget.linked_emojicon.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.lark.widget.span.AbbreviationInfo

/**
 * A text view whose links and phone numbers can be tapped: each URL and phone number in the text
 * is found and a tap on it goes to the listener set for its kind.
 */
open class LinkEmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface LinkClickCallback {
        fun onLinkClick(view: View, url: String)

        fun onLinkLongClick(view: View, url: String): Boolean
    }

    interface LinkTapCallback {
        fun onTap(view: View, phoneNum: String)

        fun onLongTap(view: View, phoneNum: String)
    }

    interface AtClickCallback {
        fun onAtClick(v: View, content: String, tenantId: String)

        fun onAtLongClick(v: View, content: String, tenantId: String): Boolean
    }

    interface AbbreviationClickCallback {
        fun onAbbreviationClick(v: View, info: AbbreviationInfo, x: Float, y: Float)
    }

    private var urlListener: LinkClickCallback? = null
    private var phoneListener: LinkTapCallback? = null
    private var linkColor: Int? = null

    fun setOnURLClickListener(listener: LinkClickCallback?): LinkEmojiTextView = apply {
        urlListener = listener
        text = text
    }

    fun setOnPhoneClickListener(listener: LinkTapCallback?): LinkEmojiTextView = apply {
        phoneListener = listener
        text = text
    }

    /** The colour of the tappable parts; the view's link colour when not set. */
    fun setLinkColor(color: Int) {
        linkColor = color
        text = text
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val stale = (text as? Spanned)?.let { it.getSpans(0, it.length, LinkSpan::class.java) }.orEmpty()
        if (text == null || (urlListener == null && phoneListener == null && stale.isEmpty())) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        // The spans made for earlier listeners go, so that taps reach the listeners set now.
        stale.forEach { spannable.removeSpan(it) }
        urlListener?.let { listener ->
            addSpans(spannable, Patterns.WEB_URL.toRegex()) { view, found -> listener.onLinkClick(view, found) }
        }
        phoneListener?.let { listener ->
            addSpans(spannable, Patterns.PHONE.toRegex()) { view, found -> listener.onTap(view, found) }
        }
        super.setText(spannable, BufferType.SPANNABLE)
        // Set once the text is spannable, so that TextView does not set the text again (and back here).
        if (movementMethod !is LinkMovementMethod) movementMethod = LinkMovementMethod.getInstance()
    }

    private fun addSpans(text: SpannableString, pattern: Regex, onClick: (View, String) -> Unit) {
        for (match in pattern.findAll(text)) {
            if (text.getSpans(match.range.first, match.range.last + 1, ClickableSpan::class.java).isNotEmpty()) continue
            val found = match.value
            text.setSpan(LinkSpan { widget -> onClick(widget, found) }, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** A tappable part made by this view for its listeners. */
    private inner class LinkSpan(private val action: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = linkColor ?: ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
