package com.ss.android.lark.search.result.binder

/** A result binder that may highlight the tagged parts of its texts (the segments a search marks as hits). */
interface TagEnabledCheck {
    fun isTagEnabled(): Boolean
}
