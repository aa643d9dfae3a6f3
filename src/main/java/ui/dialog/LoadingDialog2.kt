/*
 * Contract for a dialog that toggles a loading indicator and closes.
 */
package ui.dialog

interface LoadingDialog2 {
  fun setLoadingVisible(flag: Boolean)

  fun dismiss()
}
