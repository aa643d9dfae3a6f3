package com.valreria.evdanix.view

import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import java.lang.ref.WeakReference

/** The message's long-press menu: the markdown text that its copy and select actions work on. */
object MessageMenu {
    private var markdownView: WeakReference<CustomMarkdownTextView>? = null

    @JvmStatic
    fun attachMarkdownView(view: CustomMarkdownTextView) {
        markdownView = WeakReference(view)
    }

    /** The markdown text last attached, while it lives. */
    @JvmStatic
    fun attachedMarkdownView(): CustomMarkdownTextView? = markdownView?.get()
}
