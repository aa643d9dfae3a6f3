/*
 * Request whose String-typed response goes through the VC business base class, carrying the
 * meeting and conversation IDs taken from Params2 and reporting one shared Symbol as its task
 * source.
 */
package vc.meeting.request

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.network.biz.base.VCBizRequest

class BindMeetingDoubaoChatRequest2(params: Params2) :
    VCBizRequest<String>() {

    /**
     * Both IDs are copied once, at construction.
     */
    private val meetingId = params.getMeetingId()
    private val conversationId = params.getConversationId()
    companion object {
        val platformType: Symbol =   PlatformTokenFactory.create("BindMeetingDoubaoChat")
    }

    interface Params2 {

        fun getMeetingId(): String

        fun getConversationId(): String
    }

    override fun getTaskSource(): Symbol = platformType

fun getConversationId(): String {
        return conversationId
    }

fun getMeetingId(): String {
        return meetingId
    }
}
