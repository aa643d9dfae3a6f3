/*
 * Supplies the extra action shown on phone-number system messages. The action is visible only for
 * the two phone-check message types. Its label is "click to call" when the current user is the
 * caller and "click to call back" otherwise. Taps are handled by the PhoneCallActionHandler
 * returned by the message context's service lookup.
 */
package system.message.action

import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageActionType
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageCellRenderer
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContentHandler
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContext
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContextUtils
import com.ss.android.lark.chat.core.R
import com.ss.android.lark.chat.core.api.ChatCoreModule
import com.ss.android.lark.chat.entity.message.content.SystemContent
import com.ss.android.lark.chat.export.entity.message.content.ContentValue
import com.ss.android.lark.chat.export.entity.message.content.SystemMessageType

public class PhoneCallSystemActionProcessor : SystemMessageContentHandler {

    private final val type: SystemMessageActionType = SystemMessageActionType.EXTRA_ACTION
    private final val tag: String = "PhoneCallSystemActionProcessor"

    public override fun getType(): SystemMessageActionType {
        return type
    }

    public override fun getTag(): String {
        return tag
    }

    public override fun getText(contentValue: ContentValue?, messageContext: SystemMessageContext): String {
        // The same caller test as the click listener, so the label matches the event that a tap
        // reports.
        return if (isCallerSelf(messageContext.content())) {
            // The !! turns a null string from UIUtils into an exception rather than an empty
            // label.
            UIUtils.getString(messageContext.context(), R.string.Lark_Legacy_ClickToCall)!!
        } else {
            UIUtils.getString(messageContext.context(), R.string.Lark_Legacy_ClickToCallBack)!!
        }
    }

    public override fun isVisible(contentValue: ContentValue?, messageContext: SystemMessageContext): Boolean {
        val content = messageContext.content()
        // Either phone-check type shows the action; every other system message type hides it.
        return content.getType() == SystemMessageType.USER_CHECK_OTHERS_TELEPHONE ||
                content.getType() == SystemMessageType.SystemContent_CHECK_USER_PHONE_NUMBER
    }

    public override fun createRenderer(messageContext: SystemMessageContext): SystemMessageCellRenderer {
        // The behaviour on tap lives in the service found here, not in this processor.
        return SystemMessageContextUtils.getService(messageContext, PhoneCallActionHandler::class.java)
    }

    companion object {
        fun isCallerSelf(content: SystemContent): Boolean {
            // The message contents must hold caller_id as a String; if the key is missing or holds
            // another type, the cast throws.
            val callerId = content.contents["caller_id"] as String
            return ChatCoreModule.getChatCoreDependency().getLoginDependency().isCurrentUser(callerId)
        }
    }
}
