/*
 * The view is made on first access to view, which calls createView once and then attaches
 * createLayoutParams. After that, bindData may run any number of times on the same view.
 */
package com.ss.android.lark.feed.export.feedcard

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * One piece of a feed card: it makes its view [V] once ([createView], laid out by
 * [createLayoutParams]) and shows each [D] it is handed with [bindData].
 */
abstract class FeedCardComponent<D : FeedCardModel, V : View>(val context: Context) {

    val view: V by lazy {
        createView().also { it.layoutParams = createLayoutParams() }
    }

    /**
     * Defaults to wrapping content in both directions; override it for other sizes or margins.
     */
    open fun createLayoutParams(): ViewGroup.MarginLayoutParams =
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    abstract fun createView(): V

    abstract fun bindData(data: D)
}
