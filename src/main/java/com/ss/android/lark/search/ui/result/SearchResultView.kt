package com.ss.android.lark.search.ui.result

/** The result list of a search page, with the listeners its empty state hands a tap to. */
interface SearchResultView {
    /** Gets the tap on the empty state (such as its retry or "view earlier" text). */
    interface OnClickEmptyListener {
        fun onEmptyClick()
    }

    /** The empty-state listener of a list that can load more results. */
    interface OnLoadMoreListener2 : OnClickEmptyListener
}
