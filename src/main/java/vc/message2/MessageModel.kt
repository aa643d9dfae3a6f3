/*
 * Meeting component presenter that implements IMessageModel by passing message lists to the chat
 * service's message view. The view is looked up once at construction, so every later update goes
 * to that same instance.
 */
package vc.message2

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.meeting.module.chat.message.ChatMessageView
import meeting.reaction.InteractionMessage
import vc.meeting.base.MeetingComponentPresenter

class MessageModel<VM>(
    commonContext: ExtendedServiceRegistry,
    modelConfig: ModelConfig2
) :MeetingComponentPresenter<ModelConfig2 , VM>(commonContext , modelConfig) , IMessageModel {
    private val chatMessageManager: ChatMessageView = commonContext.getMeetingServiceRegistry().getChatService().getChatMessageView()

    /**
     * The list is handed over directly, with no copying or filtering here.
     */
    override fun updateMessages(message: ArrayList<InteractionMessage>) {
        chatMessageManager.setMessages(message);
    }
}
