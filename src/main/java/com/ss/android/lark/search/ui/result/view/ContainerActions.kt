package com.ss.android.lark.search.ui.result.view

import android.content.Context
import android.view.ViewGroup

/** A part of a result row that puts its views into the row's container and hides them again. */
interface ContainerActions {
    fun addContents(context: Context, container: ViewGroup)

    fun reset()
}
