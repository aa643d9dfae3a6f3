/*
 * Keeps the markdown it was last given beside the shown text, plus a hint type and a parent view.
 * Each setter only stores its value, and each getter gives it back unchanged. It builds on the
 * selectable, touch-tracking text view below it.
 */
package com.valreria.evdanix.view.textview.impl

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A text view that shows rendered markdown and keeps it, so clicks can find the link they hit;
 * it may belong to a larger markdown view ([getRootMarkdownView]) and show an on-boarding hint.
 */
open class CustomMarkdownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : SelectorTextView(context, attrs, defStyleAttr) {
    /**
     * Set only by setMarkdown, together with the text, so the two match until the text is set some
     * other way.
     */
    private var markdownContent: CharSequence? = null
    private var onBoardingType: String? = null
    private var rootMarkdownView: View? = null

    fun setMarkdown(markdown: CharSequence?) {
        markdownContent = markdown
        text = markdown
    }

    fun getMarkdownContent(): CharSequence? = markdownContent

    fun setOnBoardingType(type: String?) {
        onBoardingType = type
    }

    fun getOnBoardingType(): String? = onBoardingType

    fun setRootMarkdownView(view: View?) {
        rootMarkdownView = view
    }

    /** The markdown view this text is part of; itself when it stands alone. */
    fun getRootMarkdownView(): View? = rootMarkdownView ?: this
}
