/*
 * Extension that dismisses any DialogInterface through ApiProxy's picture-in-picture aware
 * dismissal.
 */
package dialogs

import android.content.DialogInterface
import view.ApiProxy

/** Dismisses a UI kit dialog, also when it shows over the meeting's picture-in-picture window. */
fun DialogInterface.dismissLKUIDialogFullyWithPip() {
    ApiProxy.dismissLKUIDialogFullyWithPip(this)
}
