/*
 * Receives actions on a view, with type, id and view, and dismissal events.
 */
package viewlistener

import android.view.View

interface ViewActionListener {
    fun onViewAction(actionType: String, actionId: String, link: View)
    fun onDismiss()
}
