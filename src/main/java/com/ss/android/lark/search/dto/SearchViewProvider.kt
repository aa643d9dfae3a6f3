package com.ss.android.lark.search.dto

import android.view.View

/** Makes a result's view from the server's layout (data) and its named values (components). */
interface SearchViewProvider {
    /** The view of the layout, or null when there is none to show. */
    fun createView(data: String, components: String, viewName: String): View?

    /** Whether the made views are on screen now. */
    fun onVisibilityChanged(visible: Boolean)
}
