/*
 * Lets each filter decide, for a message, its component manager and an optional adapter, whether
 * that bot message gets processed.
 */
package valtenor

import com.valreria.evdanix.chat.api.MessageAdapter2
import com.valreria.im.bean.message.Message
import component3.ComponentManager

interface BotMessageFilter {
    /**
     * 是否需要处理消息
     */
    fun shouldProcess(
        componentManager: ComponentManager,
        message: Message,
        messageAdapter: MessageAdapter2?
    ): Boolean
}
