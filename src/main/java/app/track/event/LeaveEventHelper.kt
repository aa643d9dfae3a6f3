/*
 * Turns one page-leave into one tracking event. leaveChangeVoicePage copies each argument under a
 * fixed snake_case key onto a TrackEventBuilder named leave_change_voice_page, then reports it. No
 * state is kept between calls, so each call builds and reports its own event.
 */
package app.track.event

import track.TrackEventBuilder

/** Reports the user leaving a page, with what they did there. */
object LeaveEventHelper {
    /** The user left the change-voice page after [duration] seconds, with the voice they chose. */
    @JvmStatic
    fun leaveChangeVoicePage(
        fullChatCount: Int?,
        requestId: String,
        IsPrivate: String? = null,
        voiceId: String? = null,
        speakerType: String? = null,
        duration: Long,
        sessionId: String,
        chatId: String,
        mixType: String,
        voiceStyleId: String? = null,
        mixName: String?,
        styleId: String?,
        isSuccess: Boolean?,
        entranceType: String?,
        voiceName: String?,
        botName: String?,
        reason: String?,
    ) {
        // isSuccess is sent as a number, not a Boolean: true becomes 1, false becomes 0, and a
        // null isSuccess is put as null. Every other value is put exactly as given, with no checks
        // or conversion.
        TrackEventBuilder("leave_change_voice_page")
            .put("full_chat_count", fullChatCount)
            .put("request_id", requestId)
            .put("is_private", IsPrivate)
            .put("voice_id", voiceId)
            .put("speaker_type", speakerType)
            .put("duration", duration)
            .put("session_id", sessionId)
            .put("chat_id", chatId)
            .put("mix_type", mixType)
            .put("voice_style_id", voiceStyleId)
            .put("mix_name", mixName)
            .put("style_id", styleId)
            .put("is_success", isSuccess?.let { if (it) 1 else 0 })
            .put("entrance_type", entranceType)
            .put("voice_name", voiceName)
            .put("bot_name", botName)
            .put("reason", reason)
            .report()
    }
}
