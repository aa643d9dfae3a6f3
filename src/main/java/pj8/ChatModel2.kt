/*
 * Declares a chat model that takes lists of interaction messages with a type code, reports an
 * unread count, and shares one log symbol.
 */
package pj8

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import meeting.reaction.InteractionMessage

interface ChatModel2 {
    fun insertMessages(list: ArrayList<InteractionMessage>, type: Int)
    fun getUnreadCount(): Int


    companion object{
        val log: Symbol= PlatformTokenFactory.create("VC.IChatModel")
    }
}
