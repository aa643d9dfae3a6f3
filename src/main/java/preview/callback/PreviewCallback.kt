/*
 * Lets a preview report a selected item position and its closing.
 */
package preview.callback

interface PreviewCallback {
    fun onItemSelected(position: Int)
    fun onClose()
}
