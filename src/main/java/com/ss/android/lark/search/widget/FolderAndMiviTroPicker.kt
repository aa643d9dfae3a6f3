/*
 * Holds one placeholder view in the picker; addViewToContainer installs it together with the
 * shield flag, and each render then shows or hides it from the state's results.
 */
package com.ss.android.lark.search.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.search.SearchState
import com.ss.android.lark.picker.base.widget.BasePicker
import com.ss.android.lark.search.widget.params.FolderMiviTroPickerParams

/**
 * The picker of folders and workspaces: it shows the view it was given (its empty placeholder)
 * while its search has found nothing, and hides it once results come. With the data loss
 * protection shield on, the placeholder is not shown.
 */
class FolderAndMiviTroPicker(context: Context) : BasePicker<SearchState, FolderMiviTroPickerParams>(context) {
    private var emptyView: View? = null
    private var shieldDLPEnabled = false

    fun addViewToContainer(view: View, isShieldDLPEnabled: Boolean): FolderAndMiviTroPicker {
        // Removes the previous placeholder first, so repeated calls leave only the latest one in
        // the picker.
        emptyView?.let { removeView(it) }
        emptyView = view
        shieldDLPEnabled = isShieldDLPEnabled
        view.visibility = if (isShieldDLPEnabled) View.GONE else View.VISIBLE
        addView(view, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        return this
    }

    override fun render(state: SearchState) {
        // Example: no results with the shield on gives GONE; before any placeholder is added,
        // render does nothing.
        emptyView?.visibility = if (state.results.isEmpty() && !shieldDLPEnabled) View.VISIBLE else View.GONE
    }
}
