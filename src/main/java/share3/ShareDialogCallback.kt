/*
 * Hooks a sharing dialog page calls for visibility, refresh, dismissal and selectability.
 */
package share3

interface ShareDialogCallback {

    fun onPageShown()
    fun onPageHidden()
    fun onRefresh()
    fun finish()
    fun isSelectable(): Boolean
    fun onDismiss()
}
