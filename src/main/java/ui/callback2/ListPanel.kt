/*
 * Contract for a panel that holds a mutable list of large-screen menu item views.
 */
package ui.callback2

import menu.LargeScreenMenuItemView

interface ListPanel {

    fun setText(text: String)

    fun setLoading(loading: Boolean)

    fun onBack()

    fun onConfirm()

    fun getItems(): MutableList<LargeScreenMenuItemView>

    fun refresh()

    fun onClose()
}
