/*
 * Opens the link of a clicked URL in a system message through the chat core's browser dependency.
 * The constructor flag chooses the open mode that is passed on. A null content value is logged and
 * ignored, and for CREATE_P2P_SOURCE messages a hit point is recorded before the URL is opened.
 */
package systemaction

import app.log4.LoggerProxy
import com.ss.android.lark.biz.im.api.extension.message.system.SystemMessageContext
import com.ss.android.lark.chat.core.api.ChatCoreModule
import com.ss.android.lark.chat.export.entity.message.content.ContentValue
import com.ss.android.lark.chat.export.entity.message.content.SystemMessageType
import com.ss.android.lark.statistics.message.MessageHitPoint

class OpenUrlActionHandler(private val openInBrowser: Boolean) :
    UrlSystemActionHandler {

    override fun render(contentValue: ContentValue?, systemMessageContext: SystemMessageContext) {
        if (contentValue == null) {
            LoggerProxy.d(
                TAG,
                "click url, content value is null, type=" + systemMessageContext.content().type + ", method return"
            )
            return
        }
        if (systemMessageContext.content().type == SystemMessageType.CREATE_P2P_SOURCE) {
            MessageHitPoint.w()
        }
        // The flag is passed as an integer, with true becoming 1 and false becoming 0.
        ChatCoreModule.getChatCoreDependency().browserDependency.openUrl(
            systemMessageContext.context(), contentValue.link,
            if (openInBrowser) 1 else 0
        )
    }

    companion object {
        private const val TAG = "System_UrlActionHandler"
    }
}
