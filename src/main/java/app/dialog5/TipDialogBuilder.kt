/*
 * Extends the base dialog builder with a default close button and an optional alignment for the
 * message text. Settings are only stored until build runs. Build adds the close button, lets the
 * base class create the dialog, and then walks the content views to align the message's TextView.
 */
package app.dialog5

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.ss.android.lark.R

/**
 * A tip dialog: title, message (aligned by [messageGravity]) and action buttons, with a close
 * button unless [setShowCloseButton] turns it off.
 */
class TipDialogBuilder(context: Context) : UDBaseDialogBuilder<TipDialogBuilder>(context) {
    /**
     * A value of -1 means unset, so build applies only values of 0 or more.
     */
    private var messageGravity = -1
    private var message: CharSequence? = null
    private var showCloseButton = true

    override fun message(message: CharSequence?): TipDialogBuilder {
        // Kept here because build finds the message's TextView by matching this text.
        this.message = message
        return super.message(message)
    }

    fun messageGravity(gravity: Int): TipDialogBuilder {
        messageGravity = gravity
        return this
    }

    fun setShowCloseButton(show: Boolean): TipDialogBuilder {
        showCloseButton = show
        return this
    }

    override fun build(): UDDialog {
        if (showCloseButton) addActionButton(R.id.ud_dialog_btn_close, R.string.Doc_Facade_Close) { dialog, _ -> dialog.dismiss() }
        val dialog = super.build()
        if (messageGravity >= 0) {
            dialog.findViewById<View>(android.R.id.content)?.let { applyGravity(it) }
        }
        return dialog
    }

    private fun applyGravity(view: View) {
        // The match is by text, so every TextView whose text equals the message is aligned, and
        // with a null message none is.
        if (view is TextView && message != null && view.text.toString() == message.toString()) view.gravity = messageGravity
        if (view is ViewGroup) for (i in 0 until view.childCount) applyGravity(view.getChildAt(i))
    }
}
