/*
 * Builds JSON payloads for two analytics events about slash commands, a click on one command and a
 * view of a command list, and passes each to Statistics.sendEvent. Both payloads carry the same
 * app_id, chat_type, chat_type_detail and chat_id keys, so both events describe the same chat
 * context.
 */
package statistics.slash

import com.ss.android.lark.keyboard.input.slashcommand.data.SlashCommand
import com.ss.android.lark.statistics.Statistics
import org.json.JSONArray
import org.json.JSONObject

object SlashCommandStatistics {
    fun sendSlashCommandClick(
        chatId: String,
        chatType: String,
        chatTypeDetail: String,
        appId: String,
        commandId: String,
        index: Int,
    ) {
        val params = JSONObject().apply {
            put("ai_agent_slash_command_id", commandId)
            // The position is sent as a JSON number rather than a string, and no range check is
            // made on it here.
            put("ai_agent_slash_command_pos", index)
            put("app_id", appId)
            put("chat_type", chatType)
            put("chat_type_detail", chatTypeDetail)
            put("chat_id", chatId)
        }
        Statistics.sendEvent("im_slash_command_click", params)
    }

    fun sendSlashCommandView(
        chatId: String,
        chatType: String,
        chatTypeDetail: String,
        appId: String,
        commandList: List<SlashCommand>,
        viewType: String,
    ) {
        val params = JSONObject().apply {
            // Only each SlashCommand's id is kept, in list order; an empty commandList sends an
            // empty JSON array.
            put(
                "ai_agent_slash_command_list",
                JSONArray(
                    ArrayList<String>().apply {
                        commandList.forEach {
                            add(it.id)
                        }
                    }
                )
            )
            put("app_id", appId)
            put("chat_type", chatType)
            put("chat_type_detail", chatTypeDetail)
            put("chat_id", chatId)
            put("view_type", viewType)
        }
        Statistics.sendEvent("im_slash_command_view", params)
    }
}
