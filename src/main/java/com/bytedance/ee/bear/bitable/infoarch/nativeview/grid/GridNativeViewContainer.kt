/*
 * Frame that fills its whole area with one NativeGridView and passes bind calls on to it,
 * remembering the last table id it was given. bindData shows the grid only when the view data's
 * payload is a GridViewData. Otherwise it hides the grid, which keeps the rows it last drew.
 */
package com.bytedance.ee.bear.bitable.infoarch.nativeview.grid

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponent
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenvilixNativeViewData

/** Holds a table's natively drawn view; a grid view's data is drawn by [gridView], other kinds are not shown. */
class GridNativeViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val gridView = NativeGridView(context)

    /**
     * Set only by bindData, so it holds the table id of the latest bind, or null before the first
     * one.
     */
    var tableId: String? = null
        private set

    init {
        addView(gridView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Draws [data] of the table [tableId] for the user of [userComponent]; its rows send edits
     * through [handler], and with [selectable] they can be checked. [parent] is the view's parent
     * view data, none for a table of its own.
     */
    fun bindData(
        userComponent: RenvilixUserComponent?,
        parent: RenvilixNativeViewData?,
        data: RenvilixNativeViewData,
        handler: EditorActionHandler?,
        tableId: String?,
        selectable: Boolean
    ) {
        this.tableId = tableId
        val grid = data.data as? GridViewData
        // GONE rather than INVISIBLE, so a payload of another kind takes no space in the layout.
        gridView.visibility = if (grid == null) View.GONE else View.VISIBLE
        grid?.let { gridView.bind(it, handler, selectable) }
    }
}
