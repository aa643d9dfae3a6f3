/*
 * Contract for pushing interaction messages, plus one shared Symbol tag for the model.
 */
package vc.message2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import meeting.reaction.InteractionMessage

interface IMessageModel {
    fun updateMessages(message: ArrayList<InteractionMessage>)

    companion object {
        // Created once, and getModel returns that same Symbol.
        private val modelTag: Symbol = PlatformTokenFactory.create("VC.IMessageModel")

        fun getModel(): Symbol {
            return modelTag
        }
    }
}
