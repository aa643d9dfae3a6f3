/*
 * Configures a dialog builder with a controller whose content comes from the
 * vc_jump_dialog_content layout, and holds the link message, its view and a link click listener
 * set through chained calls.
 */
package vc.jumpdialog

import android.content.Context
import android.widget.TextView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.ss.android.vc.R

/**
 * Builds the max-width dialog whose message shows the text between @@ marks as a link; its controller
 * lays the message out in its own content view.
 */
class JumpMessageDialogBuilder(context: Context) : UDBaseDialogBuilder<JumpMessageDialogBuilder>(context) {
    var messageView: TextView? = null
    var message: String = ""
    var callback: JumpMaxWidthDialogController.OnLinkClickListener? = null

    init {
        // The controller is set in init, so it is in place before any chained call.
        controller(object : JumpMaxWidthDialogController(context) {
            override fun getDefaultContentRes(): Int = R.layout.vc_jump_dialog_content
        })
    }

    /**
     * Returns this builder through apply so calls can be chained.
     */
    fun linkMessage(message: String): JumpMessageDialogBuilder = apply { this.message = message }

    fun onLinkClick(callback: JumpMaxWidthDialogController.OnLinkClickListener?): JumpMessageDialogBuilder =
        apply { this.callback = callback }
}
