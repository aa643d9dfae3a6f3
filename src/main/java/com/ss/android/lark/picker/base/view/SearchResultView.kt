/*
 * Adds one nullable listener and a state type to a RecyclerView. shouldShow decides whether a
 * result appears, and checkState gives its three flags.
 */
package com.ss.android.lark.picker.base.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.dto.info.SearchBaseInfo

/**
 * The picker's list of search results; its listener says which results show and how each is
 * checked.
 */
open class SearchResultView(context: Context) : RecyclerView(context) {
    /**
     * Null until set, so any caller has to allow for no listener.
     */
    var resultListener: SearchResultListener? = null

    interface SearchResultListener {
        fun shouldShow(info: SearchBaseInfo): Boolean

        fun checkState(info: SearchBaseInfo): ItemCheckState
    }

    /** Whether a result is checked, disabled (can't be changed) and shown. */
    data class ItemCheckState(val isChecked: Boolean, val isDisabled: Boolean, val isVisible: Boolean)
}
