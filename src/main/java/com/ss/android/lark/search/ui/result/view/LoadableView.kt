package com.ss.android.lark.search.ui.result.view

import android.view.View

/** A view that renders the knowledge card's answer and can load it again. */
interface LoadableView {
    val view: View

    fun refresh()
}
