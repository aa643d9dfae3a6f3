/*
 * Reports view and click events for an icon on the chat settings page, each carrying the chat id
 * and that page as source, serialized to JSON.
 */
package velritor

import analytics.params.ChatId2
import analytics.params.Source2
import com.ss.android.lark.statistics.Statistics

object VelriTorIconStatistics {

    @JvmStatic
    fun sendIconClick(chatId: String) {
        val params = ChatId2.instance.of(chatId).plus(Source2.imChatSettingPage).toJson()
        Statistics.sendEvent("im_nexus_bot_icon_click", params)
    }

    @JvmStatic
    fun sendIconView(chatId: String) {
        val params = ChatId2.instance.of(chatId).plus(Source2.imChatSettingPage).toJson()
        Statistics.sendEvent("im_nexus_bot_icon_view", params)
    }
}
