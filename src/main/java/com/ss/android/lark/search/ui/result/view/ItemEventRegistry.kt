package com.ss.android.lark.search.ui.result.view

import search.data.SearchOptions

/** Takes the search options that the empty state's upgrade entry hands on (added on a tap, removed once shown). */
interface ItemEventRegistry {
    fun addListener(options: SearchOptions)

    fun removeListener(options: SearchOptions)
}
