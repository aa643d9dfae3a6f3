/*
 * Decides whether a system message's content value gets the default URL action, and supplies the
 * renderer that carries it out. isVisible is true only for values of the URL type whose message
 * type is not in NOT_USE_DEFAULT_ACTION_PROCESSOR. createRenderer gets that renderer by looking up
 * the UrlSystemActionHandler service for the message context.
 */
package systemaction

import android.text.SpannableStringBuilder
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageActionType
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageCellRenderer
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageConfig
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContentHandler
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContext
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContextUtils
import com.ss.android.lark.chat.export.entity.message.content.ContentValue
import com.ss.android.lark.chat.export.entity.message.content.ContentValueType

class OpenUrlSystemActionProcessor :
    SystemMessageContentHandler {

    override fun isVisible(
        contentValue: ContentValue?,
        systemMessageContext: SystemMessageContext
    ): Boolean {
        // A null value or an excluded message type returns false before the value's type is
        // checked.
        return if (SystemMessageConfig.NOT_USE_DEFAULT_ACTION_PROCESSOR.contains(
                systemMessageContext.content().type
            ) || contentValue == null
        ) {
            false
        } else contentValue.contentValueType === ContentValueType.URL
    }

    /**
     * The renderer is whatever service the context returns for UrlSystemActionHandler, and the
     * nullable return type allows that lookup to produce no renderer.
     */
    override fun createRenderer(systemMessageContext: SystemMessageContext): SystemMessageCellRenderer? {
        return SystemMessageContextUtils.getService(
            systemMessageContext,
            UrlSystemActionHandler::class.java
        )
    }

    /**
     * Reported as a content action.
     */
    override fun getType(): SystemMessageActionType {
        return SystemMessageActionType.CONTENT_ACTION
    }

    override fun getTag(): String {
        return TAG
    }

    companion object {
        private const val TAG = "OpenUrlSystemActionProcessor"
    }
}
