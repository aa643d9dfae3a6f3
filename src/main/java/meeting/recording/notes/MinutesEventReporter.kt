/*
 * Turns subtitle and minutes-tab actions into two statistics events: a view event for things shown
 * and a click event for taps, told apart by a view_type or click param. Each public method passes
 * fixed params to send, which adds the meeting id and posts the event. No state is kept between
 * calls.
 */
package meeting.recording.notes

import com.ss.android.lark.statistics.Statistics
import com.ss.android.vc.entity.VideoChat
import org.json.JSONObject

/** Reports what the user does with the meeting's minutes tabs and subtitle languages. */
object MinutesEventReporter {
    private const val VIEW = "vc_minutes_view"
    private const val CLICK = "vc_minutes_click"

    @JvmStatic
    fun onSubtitleTabViewShown(isHost: Boolean, videoChat: VideoChat?) =
        send(VIEW, videoChat, "view_type" to "subtitle_tab", "is_host" to isHost)

    @JvmStatic
    fun onSwitchTabClick(isHost: Boolean, videoChat: VideoChat?) =
        send(CLICK, videoChat, "click" to "switch_tab", "is_host" to isHost)

    @JvmStatic
    fun onLanguageBilingualCheckedClick(isLandscape: Boolean, videoChat: VideoChat?) =
        send(CLICK, videoChat, "click" to "bilingual_on", "is_landscape" to isLandscape)

    @JvmStatic
    fun onLanguageBilingualUnCheckedClick(isLandscape: Boolean, videoChat: VideoChat?) =
        send(CLICK, videoChat, "click" to "bilingual_off", "is_landscape" to isLandscape)

    @JvmStatic
    fun onSpokenLanguageClick(subtitleShown: Boolean, language: String?, videoChat: VideoChat?) =
        send(CLICK, videoChat, "click" to "spoken_language", "language" to (language ?: ""), "subtitle_shown" to subtitleShown)

    @JvmStatic
    fun onTranslateLanguageDialogShown(subtitleShown: Boolean, videoChat: VideoChat?) =
        send(VIEW, videoChat, "view_type" to "translate_language", "subtitle_shown" to subtitleShown)

    @JvmStatic
    fun onSpokenLanguageDialogShown(subtitleShown: Boolean, videoChat: VideoChat?) =
        send(VIEW, videoChat, "view_type" to "spoken_language", "subtitle_shown" to subtitleShown)

    private fun send(event: String, videoChat: VideoChat?, vararg params: Pair<String, Any>) {
        val json = JSONObject()
        // meeting_id is left out, not sent empty, when the chat or its id is null; a later pair
        // with the same key overwrites an earlier one.
        videoChat?.id?.let { json.put("meeting_id", it) }
        params.forEach { (key, value) -> json.put(key, value) }
        Statistics.sendEvent(event, json)
    }
}
