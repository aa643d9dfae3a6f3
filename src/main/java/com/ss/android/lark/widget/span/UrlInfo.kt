package com.ss.android.lark.widget.span

/**
 * A link in a message's text: where it points (href), the text shown for it, and the id of its
 * preview card, if it has one.
 */
class UrlInfo @JvmOverloads constructor(
    @JvmField val href: String,
    @JvmField val text: String? = null,
    @JvmField val urlPreviewId: String? = null,
)
