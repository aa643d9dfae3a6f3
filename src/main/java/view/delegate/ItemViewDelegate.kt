/*
 * Callbacks an item view delegate implements for creation, building its view, visibility changes
 * and destruction.
 */
package view.delegate

import android.view.View
import android.view.ViewGroup

interface ItemViewDelegate {

    fun onCreate()

    fun createView(parent: ViewGroup): View

    fun onVisibilityChanged(visible: Boolean)

    fun onDestroy()
}
