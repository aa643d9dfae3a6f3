/*
 * Callbacks from a panel to its cell: value changes, edit focus requests and dismissal.
 */
package renvilix.rating

interface PanelCallback {

    fun onValueChanged(value: Any?)

    fun requestEditFocus()

    fun onPanelDismissed()
}
