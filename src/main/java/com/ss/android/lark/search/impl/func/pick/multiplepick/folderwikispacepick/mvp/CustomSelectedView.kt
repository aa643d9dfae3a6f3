/*
 * A text view that keeps a copy of the current selection. It is visible only while that selection
 * is non-empty.
 */
package com.ss.android.lark.search.impl.func.pick.multiplepick.folderwikispacepick.mvp

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ss.android.lark.search.dto.info.SearchBaseInfo

/** The bar of a multiple picker that tells what is selected (the count text); hidden while nothing is. */
class CustomSelectedView(context: Context) : AppCompatTextView(context) {
    /**
     * This is a copy of the list last passed in, so later changes to the caller's list do not
     * reach it.
     */
    private var selected: List<SearchBaseInfo> = emptyList()

    init {
        // The view stays hidden until the first non-empty update.
        visibility = View.GONE
    }

    fun getSelectedItems(): List<SearchBaseInfo> = selected

    fun updateSelection(items: List<SearchBaseInfo>, countText: String) {
        selected = ArrayList(items)
        text = countText
        // An empty list hides the bar, but the copy and the count text are still replaced.
        visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
