/*
 * Callbacks fired when an item is selected or dismissed.
 */
package ui.listener

interface SelectionListener {
    fun onItemSelected(item: SelectionItem)
    fun onItemDismissed(item: SelectionItem)
}
