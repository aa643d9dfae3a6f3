/*
 * A builder for a list dialog. Each setter stores one value and returns the builder, so calls can
 * be chained. show passes all the stored values to a new list dialog controller and keeps that
 * controller. isShowing and dismiss then act on that same controller. Values set after show only
 * affect the next dialog.
 */
package listdialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.norriren.component.universe_design.dialog.UDListDialogController

/**
 * Collects a list dialog's message, items, cancel text and listeners, then shows it over the
 * screen that holds the anchor view; [dismiss] closes the dialog it last showed.
 */
class ListDialogBuilder {
    private var message: CharSequence? = null
    private var items: List<CharSequence> = emptyList()
    private var itemClickListener: UDListDialogController.OnItemClickListener? = null
    private var cancelText: CharSequence? = null
    private var cancelListener: DialogInterface.OnClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * The controller of the dialog shown last; it is null before the first show and after a
     * dismiss.
     */
    private var controller: UDListDialogController? = null

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setItems(items: List<CharSequence>) = apply { this.items = items }

    fun setItemClickListener(listener: UDListDialogController.OnItemClickListener?) = apply { itemClickListener = listener }

    fun setCancelText(text: CharSequence?) = apply { cancelText = text }

    fun setCancelListener(listener: DialogInterface.OnClickListener?) = apply { cancelListener = listener }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?) = apply { dismissListener = listener }

    /** Shows the dialog; [anchor] is the view it was opened from (the dialog is centred, not anchored). */
    fun show(context: Context, anchor: View?): UDListDialogController {
        // Closing the previous dialog first means this builder has at most one dialog open at a
        // time, and a second show replaces the first.
        dismiss()
        // The values are read at this moment, so later setter calls do not change a dialog that is
        // already open.
        return UDListDialogController(message, items, itemClickListener, cancelText, cancelListener, dismissListener)
            .also { it.show(context); controller = it }
    }

    /**
     * False when nothing has been shown or after a dismiss; otherwise it reflects whether the
     * controller's dialog is still on screen.
     */
    fun isShowing(): Boolean = controller?.dialog?.isShowing == true

    fun dismiss() {
        controller?.dismiss()
        // Clearing the reference makes isShowing false, and a second call to dismiss does nothing.
        controller = null
    }
}
