/*
 * Handles a tap on the phone-call action of a system message. After a one-second debounce, it
 * reports either a call or a call-back click, depending on whether the current user is the caller.
 * It then asks the phone dependency to look up the number of the stored chatter.
 */
package system.message.action

import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContext
import com.ss.android.lark.chat.core.api.ChatCoreModule
import com.ss.android.lark.chat.entity.chatter.ChatChatter
import com.ss.android.lark.chat.export.entity.message.content.ContentValue
import com.ss.android.lark.chatwindow.statistics.ChatWindowHitPoint

class PhoneCallClickListener(
    private val chatter: ChatChatter?
) : PhoneCallActionHandler {

    companion object

    private var lastClickTime: Long = 0

    override fun render(contentValue: ContentValue?, messageContext: SystemMessageContext) {
        // 与上次点击间隔不足1秒时不做处理
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        // Recorded before the chatter check, so a tap with no chatter still starts the one-second
        // window.
        lastClickTime = System.currentTimeMillis()
        if (PhoneCallSystemActionProcessor.isCallerSelf(messageContext.content())) {
            ChatWindowHitPoint.sendClickToCallEvent()
        } else {
            ChatWindowHitPoint.sendClickToCallBackEvent()
        }
        // The click event has already been sent; a null chatter only skips the phone number
        // lookup.
        val chatter = this.chatter ?: return
        ChatCoreModule.getChatCoreDependency().getPhoneDependency().queryPhoneNumber(messageContext.context(), chatter.getId())
    }
}
