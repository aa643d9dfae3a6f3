package com.ss.android.lark.export.entity.preview

/** One state of a URL card: the template it renders with and the page a tap on it opens. */
class UrlPreviewState(val templateId: String?, val cardUrl: CardUrl?) {
    /** The page a card opens: its link, and the link for Android when it has one. */
    class CardUrl(val url: String?, val androidUrl: String?)
}
