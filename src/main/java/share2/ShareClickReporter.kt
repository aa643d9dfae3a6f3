/*
 * Declares the reporting calls made when an image's share or save action is clicked in a chat, and
 * builds the event parameters for a share panel.
 */
package share2

import app.chat.image.ImageItemInfo
import com.valreria.evdanix.chat.layout.holder.image.bean.ImageShareClickMethod
import com.valreria.evdanix.share.panel.SharePanelEventParam
import com.valreria.im.bean.message.Message
import org.json.JSONObject

interface ShareClickReporter {

    /**
     * 点击分享按钮
     */
    fun reportShare(
        method: ImageShareClickMethod,
        itemInfo: ImageItemInfo,
        chatId: String,
        extra: JSONObject? = null
    )

    /**
     * 点击保存图片
     */
    fun reportDownload(
        method: ImageShareClickMethod,
        itemInfo: ImageItemInfo,
        chatId: String,
        index: Int? = null,
        botId: String? = null,
        chatType: String? = null,
        messageId: String? = null,
        url: String? = null
    )

    /**
     * Unlike the report calls, this requires the message and returns the panel's event parameters.
     */
    fun createSharePanel(
        method: ImageShareClickMethod,
        itemInfo: ImageItemInfo,
        index: Int?,
        extra: JSONObject?,
        message: Message
    ): SharePanelEventParam
}
