/*
 * Sends analytics events for the voice change and voice mixing screens, stamping each with the
 * current origin page and a session id. All state lives in this singleton. startSession sets the
 * session id and start time that every event carries and that the leave event measures from.
 * markPageStart and resetPageStart bracket the timer that reportPlayDuration reads. Events sent
 * before startSession or setFromPage carry an empty session id or origin.
 */
package voice.mixbar

import app.track.event.LeaveEventHelper
import app.track.event.VoiceEventHelper
import app.valnolia.MixVoiceUtils
import app.valnolia.PreviewInfo
import app.valnolia.VoiceEditInfo
import com.valreria.im.bean.bot.SpeakerVoice
import com.valreria.utils.booleanToInt
import com.valreria.voice_setting.voice.base.VoiceChangeTracker
import track.TrackNode
import java.util.UUID

/**
 * Implements VoiceChangeCallback, so it can be handed to code that reports voice changes.
 */
object ValnoLiaTracker : VoiceChangeCallback {
    /**
     * Origin page, sent as fromPage or preChatFrom; setFromPage maps a null back to empty.
     */
    private var fromPage: String = ""
    /**
     * Start of the play timer in epoch millis. The value -1 means not started: markPageStart then
     * sets it, and reportPlayDuration skips its event.
     */
    private var pageStartTime: Long = -1
    /**
     * Random UUID from startSession, sent as the mix id or session id on every event.
     */
    private var sessionId: String = ""
    /**
     * Epoch millis of startSession, used for the leave event's duration.
     */
    private var sessionStartTime: Long = -1

    /**
     * AI人声混声数据
     */
     override fun onVoiceChanged(
         voiceEditInfo: VoiceEditInfo?,
         chatId: String,
         requestId: String?,
         botId: String,
         voice: SpeakerVoice?,
         tabName: String?,
         source: String?
     ) {
         // Nothing is tracked when voiceEditInfo is null, and source is never used.
         voiceEditInfo?.let {
            // The size check reads as (size ?: 0) > 1. With several mix entries the passed voice
            // is the clicked one; with one entry it falls back to that entry's voiceItem, and an
            // empty or null list gives null.
            val clickVoice = if (voiceEditInfo.mixList?.size ?: 0 > 1) {
                voice
            } else {
                voiceEditInfo.mixList?.firstOrNull()?.voiceItem
            }
            // Pitch and rate are sent divided by 10, so a stored 15 becomes 1.5. clickPosition is
            // sent plus one as a string, so 0 becomes "1".
            VoiceChangeTracker.trackChangeVoiceEvent(
                speaker = clickVoice,
                preChatFrom = fromPage,
                event = "bot_voice_change",
                chatId = chatId,
                chatTone = tabName,
                mixId = sessionId,
                pitch = it.pitchF64 / 10.0F,
                tone = it.speechRateF64 / 10.0F,
                mixCount = it.mixList?.size ?: 0,
                mixDefaultStatus = MixVoiceUtils.hasNonDefaultPercentage(it.mixList),
                isUGCVoice = MixVoiceUtils.hasUgcVoice(it.mixList),
                clickPosition = it.clickPosition?.toInt()?.plus(1)?.toString(),
                botId = botId,
                requestId = requestId
            )
        }
    }

    /**
     * Call before reporting, so that events share one id and the leave duration counts from here.
     */
    fun startSession() {
        sessionId = UUID.randomUUID().toString()
        sessionStartTime = System.currentTimeMillis()
    }

    fun reportVoiceEvent(
        chatId: String,
        voice: SpeakerVoice?,
        voiceEditInfo: VoiceEditInfo?,
        previewInfo: PreviewInfo?,
        index: Int?,
        requestId: String,
        isSuccess: Boolean?,
        entranceType: String?,
        voiceName: String?,
        botName: String?,
        errorMsg: String?
    ){
        // Whole seconds since startSession, truncated by integer division, so 2999 ms gives 2.
        val duration = (System.currentTimeMillis() - sessionStartTime) / 1000
        // Edit info wins: a mix leave event uses mixType "1" and the tracker's mixed voice name.
        // Otherwise a single voice sends mixType "0" with its privacy, UGC and style fields. When
        // both are null, nothing is sent.
        if (voiceEditInfo != null) {
            LeaveEventHelper.leaveChangeVoicePage(
                fullChatCount = index,
                requestId = requestId,
                duration = duration,
                sessionId = sessionId,
                chatId = chatId,
                mixType = "1",
                isSuccess = isSuccess,
                entranceType = entranceType,
                voiceName = voiceName,
                botName = botName,
                styleId = previewInfo?.styleId,
                reason = errorMsg,
                mixName = VoiceChangeTracker.mixedVoiceName
            )
        } else if (voice != null) {
            LeaveEventHelper.leaveChangeVoicePage(
                fullChatCount = index,
                requestId = requestId,
                IsPrivate = if (voice.privateStatus == 1) "1" else "0",
                voiceId = voice.id,
                speakerType = if (voice.isUgcVoice) "self_create" else "default",
                duration = duration,
                sessionId = sessionId,
                chatId = chatId,
                mixType = "0",
                voiceStyleId = voice.styleId,
                mixName = voice.name,
                styleId = voice.styleId,
                isSuccess = isSuccess,
                entranceType = entranceType,
                voiceName = voiceName,
                botName = botName,
                reason = errorMsg
            )
        }
    }

    /**
     * 语音设置（试听声音后）
     */
    fun reportVoiceSetting(
        voiceEditInfo: VoiceEditInfo?,
        chatId: String?,
        voice: SpeakerVoice?,
        trackNode: TrackNode?
    ) {
        // Missing inputs pass through as nulls. isUGCVoice comes from the mix list when edit info
        // exists, and from the voice's bestMatch flag otherwise.
        VoiceEventHelper.voiceAudition(
            fromPage = fromPage,
            pitch = voiceEditInfo?.pitchF64?.div(10f),
            tone = voiceEditInfo?.speechRateF64?.div(10f),
            isPrivate = voice?.let { if (it.privateStatus != 1) "0" else "1" },
            voiceId = voice?.id,
            chatId = chatId,
            ugcTag = voice?.let { if (it.isUgcVoice) "self_create" else "default" },
            isUGCVoice = if (voiceEditInfo != null) {
                voiceEditInfo.mixList?.let { MixVoiceUtils.hasUgcVoice(mixList = it) }
            } else voice?.let {
                if (it.bestMatch) "1" else "0"
            },
            mixDefaultStatus = MixVoiceUtils.hasNonDefaultPercentage(voiceEditInfo?.mixList),
            mixCount = voiceEditInfo?.let { it.mixList?.size ?: 0 },
            mixId = sessionId,
            styleId = voice?.styleId,
            voiceName = voice?.name,
            trackNode = trackNode
        )
    }

    /**
     * bot-语音切换
     */
    fun reportBotVoiceChange(
        chatId: String?,
        requestId: String?,
        botId: String?,
        voice: SpeakerVoice?
    ) {
        // A null voice sends nothing.
        if (voice == null) return
        VoiceEventHelper.voiceCellFunctionClick(
            fromPage = fromPage,
            event = "bot_voice_change",
            chatId = chatId,
            requestId = requestId,
            botId = botId,
            isPrivate = if (voice.privateStatus == 1) "1" else "0",
            voiceId = voice.id,
            mixId = sessionId,
            ugcTag = if (voice.isUgcVoice) "self_create" else "default",
            isBestMatch = if (voice.bestMatch) "1" else "0",
            styleId =  voice.styleId,
            voiceName = voice.name
        )
    }

    /**
     * AI人声混声数据（Toggle按钮点击事件）
     */
    fun reportMixToggle(isOn: Boolean, chatId: String?, botId: String?, mixName: String?, requestId: String?, trackNode: TrackNode?) {
        // isOn is sent as an int status through booleanToInt.
        VoiceEventHelper.valnoLiaBarClick(
            fromPage = fromPage,
            mixId = sessionId,
            status = isOn.booleanToInt(),
            chatId = chatId,
            botId = botId,
            voiceName = mixName,
            requestId = requestId,
            trackNode = trackNode
        )
    }

    /**
     * AI人声混声数据（入参是否开启混声）
     */
    fun reportMixStatus(isOn: Boolean, chatId: String?) {
        // The show event for the same bar, with the event name fixed to bot_voice_change.
        VoiceEventHelper.valnoLiaBarShow(fromPage, "bot_voice_change", sessionId, isOn.booleanToInt(), chatId)
    }

    /**
     * AI人声混声数据（混音时长）
     */
    fun reportPlayDuration(voiceEditInfo: VoiceEditInfo) {
        // Sent only after markPageStart, so 65000 ms elapsed gives 65 seconds. styleId is sent
        // both as content and as styleId.
        val duration = if (pageStartTime != -1L) (System.currentTimeMillis() - pageStartTime) / 1000 else null
        duration?.let {
            VoiceEventHelper.valnoLiaComplete(
                mixCount = voiceEditInfo.mixList?.size ?: 0,
                duration = duration,
                content = voiceEditInfo.styleId,
                mixId = sessionId,
                styleId = voiceEditInfo.styleId,
                isUgcVoice = MixVoiceUtils.hasUgcVoice(voiceEditInfo.mixList),
                mixDefaultStatus = MixVoiceUtils.hasNonDefaultPercentage(voiceEditInfo.mixList),
                pitch = voiceEditInfo.pitchF64 / 10f,
                tone = voiceEditInfo.speechRateF64 / 10f
            )
        }
    }

    /**
     * Stops the play timer, so reportPlayDuration stays silent until the next markPageStart.
     */
    fun resetPageStart() {
        pageStartTime = -1
    }

    fun setFromPage(from: String?) {
        fromPage = from ?: ""
    }

    /**
     * Only the first call after a reset counts; later calls keep the earlier start time.
     */
    fun markPageStart() {
        if (pageStartTime == -1L) {
            pageStartTime = System.currentTimeMillis()
        }
    }

}
