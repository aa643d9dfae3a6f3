/*
 * Defines an ActionMode.Callback2 base whose subclasses must provide a settable
 * ActionMode.Callback, a release hook and a two-string error report.
 */
package ui.actionmode

import android.view.ActionMode

abstract class ActionModeCallback : ActionMode.Callback2() {
    abstract var callback: ActionMode.Callback
    abstract fun release()

    abstract fun report(errorType: String, errorName: String)
}
