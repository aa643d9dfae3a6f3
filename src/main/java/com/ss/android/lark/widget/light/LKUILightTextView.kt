/*
 * Shows rich text either from a prebuilt Layout's text or from plain text, and routes taps on
 * links to click listeners by link kind. Only the layout's text is taken: the view lays that text
 * out itself, and tap hit-testing uses the view's own layout. Setters store the listeners;
 * onTouchEvent reads the phone and URL ones.
 */
package com.ss.android.lark.widget.light

import android.content.Context
import android.text.Layout
import android.text.Spanned
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import app.richtext.listeners.AbbreviationClickListener
import app.richtext.listeners.CodeBlockClickListener
import app.richtext.listeners.ExtraInfoClickListener
import app.richtext.listeners.ImageClickListener
import app.richtext.listeners.MediaClickListener
import app.richtext.listeners.TextSelectionListener
import app.richtext.listeners.UrlClickListener
import com.ss.android.lark.widget.span.UrlInfo

/**
 * A text view for light (pre-laid-out) rich text: it shows the text of a layout made beforehand
 * and hands clicks on the text's spans to the listener of each kind.
 */
open class LKUILightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Set by setContentLayout and cleared by setContentText, so getContentText returns null after
     * plain text is set even though text is showing.
     */
    private var contentLayout: Layout? = null

    private var phoneListener: ImageClickListener? = null
    private var urlListener: UrlClickListener? = null
    private var atListener: TextSelectionListener? = null
    private var imageListener: ExtraInfoClickListener? = null
    private var mediaListener: MediaClickListener? = null
    private var codeBlockV2Listener: CodeBlockClickListener? = null
    private var abbreviationListener: AbbreviationClickListener? = null

    /** Shows the text that [layout] was made for. */
    fun setContentLayout(layout: Layout) {
        contentLayout = layout
        text = layout.text
    }

    fun getContentLayout(): Layout? = contentLayout

    /** Shows [text] as it is, laid out by the view itself. */
    fun setContentText(text: CharSequence?) {
        contentLayout = null
        this.text = text
    }

    /** The text of the content layout; null when none was set. */
    fun getContentText(): CharSequence? = contentLayout?.text

    fun setPhoneSpanClickListener(listener: ImageClickListener?) { phoneListener = listener }
    fun setUrlSpanClickListener(listener: UrlClickListener?) { urlListener = listener }
    fun setAtSpanClickListener(listener: TextSelectionListener?) { atListener = listener }
    fun setImageSpanClickListener(listener: ExtraInfoClickListener?) { imageListener = listener }
    fun setMediaSpanClickListener(listener: MediaClickListener?) { mediaListener = listener }
    fun setCodeBlockV2SpanCLickListener(listener: CodeBlockClickListener?) { codeBlockV2Listener = listener }
    fun setAbbreviationClickListener(listener: AbbreviationClickListener?) { abbreviationListener = listener }

    /**
     * A tap that ends on a link goes to the listener of its kind: `tel:` links to the phone
     * listener, other links to the URL listener. Other touches are the text view's.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a finger-up on spanned text is inspected here; every other event, including the
        // down of the same tap, goes to the text view.
        val spanned = text as? Spanned
        val layout = layout
        if (event.action == MotionEvent.ACTION_UP && spanned != null && layout != null) {
            // Converts the touch into layout coordinates by removing padding and adding scroll.
            // For example, a tap at x 50 with left padding 16 and no scroll hits layout x 34.
            val x = event.x.toInt() - totalPaddingLeft + scrollX
            val y = event.y.toInt() - totalPaddingTop + scrollY
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            // A zero-length query returns the spans covering the offset, including one that ends
            // right at it; only the first URLSpan found is used.
            val span = spanned.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (span != null) {
                val url = span.url
                if (url.startsWith("tel:")) {
                    // Example: tel:123 passes 123. If the call yields null, as when no phone
                    // listener is set, the tap falls to the text view instead of being consumed.
                    phoneListener?.onImageClick(this, url.removePrefix("tel:"))
                        ?: return super.onTouchEvent(event)
                } else {
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    // The URL listener gets the link's address together with the text the span
                    // covers.
                    urlListener?.onUrlClick(this, UrlInfo(url, spanned.subSequence(start, end).toString()))
                        ?: return super.onTouchEvent(event)
                }
                // Returning true skips the text view's own handling of this up event.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
