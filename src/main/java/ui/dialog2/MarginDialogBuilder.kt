/*
 * Builds a dialog with a DialogController, 36dp margins, auto-dismiss and no cancel on outside
 * touch, and carries an integer style (default 0).
 */
package ui.dialog2

import android.content.Context
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder

class MarginDialogBuilder(context: Context) : UDBaseDialogBuilder<MarginDialogBuilder>(context) {
    private var style = 0

    init {
        controller(DialogController(context))
        marginInDp(36)
        autoDismiss(true)
        cancelOnTouchOutside(false)
    }

    /**
     * Returns the builder so the call can be chained.
     */
    fun setStyle(style: Int): MarginDialogBuilder {
        this.style = style
        return this
    }

    fun getStyle(): Int {
        return style
    }
}
