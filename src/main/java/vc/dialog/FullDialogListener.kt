/*
 * Declares the callbacks the dialog presenter forwards to its listeners. The isDismiss flag on
 * removeScene decides whether the listener announces the list change.
 */
package vc.dialog

import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import ui.mvvm.ViewModelListener

interface FullDialogListener : ViewModelListener {

    fun clearDialogs()

    fun closeScene(fullDialogScene: FullDialogScene, map: HashMap<String, Any?>?, source: String?)

    fun removeScene(fullDialogScene: FullDialogScene, isDismiss: Boolean, source: String?)

}
