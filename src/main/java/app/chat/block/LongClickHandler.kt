/*
 * Lets a message cell pass the view it registers, and each long press with its target and source,
 * to one handler.
 */
package app.chat.block

import android.view.View
import app.menu5.ClickTarget
import com.valreria.evdanix.chat.layout.holder.helper.LongClickSource

/** Takes the clicks and long clicks made on a message cell's views. */
interface LongClickHandler {
    /** A click on [view] (a view of the cell). */
    fun setLongClickView(view: View?)

    fun performLongClick(view: View?, clickTarget: ClickTarget?, source: LongClickSource)
}
