/*
 * Keeps the model visible to subclasses and the view private; getView is open, so a subclass may
 * return another view.
 */
package app.redpacket.send

import com.ss.android.lark.money.redpacket.send.base.BaseSendRedPacketModel

/** The controller of a red packet's send page: the page's model and its view. */
open class SendRedPacketController(protected val model: BaseSendRedPacketModel, private val view: View) {
    /** The send page's view. */
    interface View

    open fun getView(): View = view
}
