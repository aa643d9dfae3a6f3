/*
 * Reports the voice settings' tracking events, one method per event. Each method copies its
 * arguments under fixed snake_case keys onto a builder from the private builder helper, then
 * reports it before returning. The helper attaches the caller's TrackNode when one is given, so
 * voiceAudition and valnoLiaBarClick can tie their events to that node. The other three methods
 * always pass null. No state is kept between calls.
 */
package app.track.event

import track.TrackEventBuilder
import track.TrackNode

/** Reports the voice settings' events: auditions, voice cell clicks and the voice mix bar. */
object VoiceEventHelper {
    /**
     * Makes the builder for event name. It sets trackNode on the builder only when trackNode isn't
     * null; otherwise the builder is left as constructed, so callers can pass null without
     * branching.
     */
    private fun builder(name: String, trackNode: TrackNode?): TrackEventBuilder =
        TrackEventBuilder(name).also { builder -> trackNode?.let { builder.setTrackNode(it) } }

    /** The user listened to a voice (or a mix) before choosing it. */
    @JvmStatic
    fun voiceAudition(
        fromPage: String,
        pitch: Double?,
        tone: Double?,
        isPrivate: String?,
        voiceId: String?,
        chatId: String?,
        ugcTag: String?,
        isUGCVoice: String?,
        mixDefaultStatus: String,
        mixCount: Int?,
        mixId: String,
        styleId: String?,
        voiceName: String?,
        trackNode: TrackNode?,
    ) {
        // Here pitch and tone may be null and are put as given, unlike valnoLiaComplete, where
        // both are required. The mix fields mixDefaultStatus and mixId are required strings even
        // when a plain voice is auditioned.
        builder("voice_audition", trackNode)
            .put("from_page", fromPage)
            .put("pitch", pitch)
            .put("tone", tone)
            .put("is_private", isPrivate)
            .put("voice_id", voiceId)
            .put("chat_id", chatId)
            .put("ugc_tag", ugcTag)
            .put("is_ugc_voice", isUGCVoice)
            .put("mix_default_status", mixDefaultStatus)
            .put("mix_count", mixCount)
            .put("mix_id", mixId)
            .put("style_id", styleId)
            .put("voice_name", voiceName)
            .report()
    }

    /** A click on a voice cell's function, such as switching the bot's voice. */
    @JvmStatic
    fun voiceCellFunctionClick(
        fromPage: String,
        event: String,
        chatId: String?,
        requestId: String?,
        botId: String?,
        isPrivate: String,
        voiceId: String?,
        mixId: String,
        ugcTag: String,
        isBestMatch: String,
        styleId: String?,
        voiceName: String?,
    ) {
        // No TrackNode is passed, so this event carries only the fields put below. isPrivate,
        // mixId, ugcTag and isBestMatch are required, while the chat, request, bot and voice ids
        // may be null.
        builder("voice_cell_function_click", null)
            .put("from_page", fromPage)
            .put("event", event)
            .put("chat_id", chatId)
            .put("request_id", requestId)
            .put("bot_id", botId)
            .put("is_private", isPrivate)
            .put("voice_id", voiceId)
            .put("mix_id", mixId)
            .put("ugc_tag", ugcTag)
            .put("is_best_match", isBestMatch)
            .put("style_id", styleId)
            .put("voice_name", voiceName)
            .report()
    }

    /** The voice mix toggle was switched to [status] (1 on, 0 off). */
    @JvmStatic
    fun valnoLiaBarClick(
        fromPage: String,
        mixId: String,
        status: Int,
        chatId: String?,
        botId: String?,
        voiceName: String?,
        requestId: String?,
        trackNode: TrackNode?,
    ) {
        // status goes in as the Int given, with no mapping. The event also carries the caller's
        // TrackNode when there is one.
        builder("valnolia_bar_click", trackNode)
            .put("from_page", fromPage)
            .put("mix_id", mixId)
            .put("status", status)
            .put("chat_id", chatId)
            .put("bot_id", botId)
            .put("voice_name", voiceName)
            .put("request_id", requestId)
            .report()
    }

    /** The voice mix bar showed, with the mix on or off ([status] 1 or 0). */
    @JvmStatic
    fun valnoLiaBarShow(fromPage: String, event: String, mixId: String, status: Int, chatId: String?) {
        // Shares from_page, mix_id, status and chat_id with valnolia_bar_click. It carries event
        // instead of bot_id, voice_name and request_id, and has no TrackNode.
        builder("valnolia_bar_show", null)
            .put("from_page", fromPage)
            .put("event", event)
            .put("mix_id", mixId)
            .put("status", status)
            .put("chat_id", chatId)
            .report()
    }

    /** A mix was made: how many voices, in how many seconds, with which style and settings. */
    @JvmStatic
    fun valnoLiaComplete(
        mixCount: Int,
        duration: Long,
        content: String?,
        mixId: String,
        styleId: String?,
        isUgcVoice: String,
        mixDefaultStatus: String,
        pitch: Double,
        tone: Double,
    ) {
        // duration is put as the Long given, with no unit conversion. pitch, tone and mixCount are
        // non-null, so every completion carries them, while content and styleId may be null.
        builder("valnolia_complete", null)
            .put("mix_count", mixCount)
            .put("duration", duration)
            .put("content", content)
            .put("mix_id", mixId)
            .put("style_id", styleId)
            .put("is_ugc_voice", isUgcVoice)
            .put("mix_default_status", mixDefaultStatus)
            .put("pitch", pitch)
            .put("tone", tone)
            .report()
    }
}
