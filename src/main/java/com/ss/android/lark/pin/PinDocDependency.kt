package com.ss.android.lark.pin

/** The documents module as the pin list uses it: the inline icon of a document kind. */
class PinDocDependency {
    /** The grey icon shown before a document's name in a text, for the kind's server code. */
    fun getDocInlineGrayIcon(docType: Int): Int = R.drawable.pin_doc_inline_gray_icon
}
