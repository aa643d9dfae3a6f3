/*
 * Callback that is told which menu item was clicked.
 */
package ui.menu

internal interface MenuListener {
    fun onItemClicked(menuItem: MenuItem2)
}
