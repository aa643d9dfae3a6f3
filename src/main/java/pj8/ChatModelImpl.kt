/*
 * Implements the chat model by passing each call straight to the meeting's chat view, which it
 * looks up once from the service registry.
 */
package pj8

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import meeting.reaction.InteractionMessage
import vc.meeting.base.MeetingComponentPresenter

internal class ChatModelImpl(serviceRegistry: ExtendedServiceRegistry,module: ChatModelFactory): MeetingComponentPresenter<ChatModelFactory, Any>(serviceRegistry,module), ChatModel2 {

    /**
     * Resolved while the instance is built, so the meeting and its modules must already exist at
     * construction.
     */
    private val chatPresenter : ChatView = serviceRegistry.getMeeting().getModules().getChatView()

    override fun insertMessages(list: ArrayList<InteractionMessage>, type: Int) {
        chatPresenter.appendMessages(list, type)
    }

    override fun getUnreadCount(): Int {
        return chatPresenter.unreadCount
    }
}
