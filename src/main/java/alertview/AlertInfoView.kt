/*
 * A single-method contract: the implementer receives each alert through showAlert.
 */
package alertview

import app.alert.AlertInfo

/** A view that shows the meeting's alerts. */
interface AlertInfoView {
    fun showAlert(alert: AlertInfo)
}
