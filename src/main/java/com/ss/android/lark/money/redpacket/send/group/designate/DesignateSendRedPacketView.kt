/*
 * Extends the shared send-controller view with one callback that receives the full current list of
 * chosen members.
 */
package com.ss.android.lark.money.redpacket.send.group.designate

import app.redpacket.send.SendRedPacketController
import com.ss.android.lark.money_export.SelectChatterDTO

/** The send page of a group red packet for chosen members: it shows who was chosen. */
interface DesignateSendRedPacketView : SendRedPacketController.View {
    fun updateSelectedMembers(list: MutableList<SelectChatterDTO>)
}
