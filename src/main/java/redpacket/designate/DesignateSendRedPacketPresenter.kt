/*
 * Controller for the designate red-packet flow that keeps a typed reference to its
 * DesignateSendRedPacketView. getView narrows the inherited return type so callers get the
 * designate view without a cast. submitSelectedChatters passes the chosen members straight to that
 * view.
 */
package redpacket.designate

import app.redpacket.send.SendRedPacketController
import com.ss.android.lark.money.redpacket.send.base.BaseSendRedPacketModel
import com.ss.android.lark.money.redpacket.send.group.designate.DesignateSendRedPacketView
import com.ss.android.lark.money_export.SelectChatterDTO

class DesignateSendRedPacketPresenter(model: BaseSendRedPacketModel, private val view: DesignateSendRedPacketView) : SendRedPacketController(model, view) {
    override fun getView(): DesignateSendRedPacketView {
        return this.view
    }

    fun submitSelectedChatters(list: MutableList<SelectChatterDTO>) {
        view.updateSelectedMembers(list)
    }

}
