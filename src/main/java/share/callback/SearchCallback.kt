/*
 * Callback for closing a search and selecting a result by position.
 */
package share.callback

interface SearchCallback {
    fun onClose()
    fun onSelect(position: Int)
}
