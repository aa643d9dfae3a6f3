/*
 * Holds the settings for one text-to-speech request: the voice, the ids that tie it to a task,
 * message and conversation, the audio format values, and the text or SSML to speak. bitRate,
 * segmentCount, format and extraParams are also passed to the BaseTtsConfig constructor.
 * getBitRate and getFormat are overridden to return this class's own copies. Apart from setText,
 * every field is only read after construction, so equality and hash code follow the constructor
 * arguments plus the current text.
 */
package tts.config

import app.audio.settings.AudioRetransmitConfig
import tts.base.BaseTtsConfig

class TtsConfig2(
    private var voice: AudioRetransmitConfig? = null,
    private var taskId: String = "",
    private var messageId: String = "",
    private var conversationId: String = "",
    private var styleId: String = "",
    private var autoPlay: Boolean = false,
    private var sampleRate: Int = 32000,
    private var text: String = "",
    private var stereo: Boolean = false,
    private var useCache: Boolean = false,
    private var voiceId: String = "",
    private var streaming: Boolean = false,
    private var payloadChatExtParams: Map<String, String>? = null,
    private var voiceName: String = "",
    private var speed: Float = 0f,
    private var volume: Int = 0,
    private val pitch: Int = 0,
    private var bitRate: Int = 24000,
    private var format: String = "pcm",
    private var extraParams: String = "{}",
    private val segmentCount: Int = 1,
    private var ssmlText: String? = null,
) : BaseTtsConfig(bitRate, segmentCount, format, extraParams) {

    fun getVoiceName(): String = voiceName

    fun getSampleRate(): Int = sampleRate

    fun getPitch(): Int = pitch

    fun getVoice(): AudioRetransmitConfig? = voice

    fun getConversationId(): String = conversationId

    fun isAutoPlay(): Boolean = autoPlay

    fun isUseCache(): Boolean = useCache

    fun getText(): String = text

    override fun getFormat(): String = format

    fun getVolume(): Int = volume

    fun getMessageId(): String = messageId

    fun isStreaming(): Boolean = streaming

    fun getPayloadChatExtParams(): Map<String, String>? = payloadChatExtParams

    override fun getBitRate(): Int = bitRate

    fun getStyleId(): String = styleId

    fun getSpeed(): Float = speed

    fun getTaskId(): String = taskId

    fun getSsmlText(): String? = ssmlText

    /**
     * setText changes a field that equals and hashCode use. Calling it on an instance already
     * stored as a HashMap key or HashSet element leaves that instance in the wrong hash bucket.
     */
    fun setText(text: String) {
        this.text = text
    }

    /**
     * Prints only the ids and the extension map. Text, voice and audio settings are left out, so
     * two unequal configs can print the same string.
     */
    override fun toString(): String {
        return "TtsConfig(taskId=$taskId, conversationId=$conversationId, messageId=$messageId, styleId=$styleId, payloadChatExtParams=$payloadChatExtParams)"
    }

    /**
     * Compares every constructor field, including stereo and voiceId, which have no getters. The
     * values also passed to BaseTtsConfig are compared through this class's own copies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TtsConfig2) return false

        if (voice != other.voice) return false
        if (taskId != other.taskId) return false
        if (messageId != other.messageId) return false
        if (conversationId != other.conversationId) return false
        if (styleId != other.styleId) return false
        if (autoPlay != other.autoPlay) return false
        if (sampleRate != other.sampleRate) return false
        if (text != other.text) return false
        if (stereo != other.stereo) return false
        if (useCache != other.useCache) return false
        if (voiceId != other.voiceId) return false
        if (streaming != other.streaming) return false
        if (payloadChatExtParams != other.payloadChatExtParams) return false
        if (voiceName != other.voiceName) return false
        // Float.compare is used instead of != so that two NaN speeds count as equal and 0.0f
        // differs from -0.0f. This matches the speed.hashCode() used in hashCode.
        if (java.lang.Float.compare(speed, other.speed) != 0) return false
        if (volume != other.volume) return false
        if (pitch != other.pitch) return false
        if (bitRate != other.bitRate) return false
        if (format != other.format) return false
        if (extraParams != other.extraParams) return false
        if (segmentCount != other.segmentCount) return false
        if (ssmlText != other.ssmlText) return false

        return true
    }

    /**
     * Folds each field into the result with the multiply-by-31 step, in the same order and over
     * the same fields that equals checks. Nullable fields add 0 when null. Int fields are added
     * directly: for example, the previous result is multiplied by 31 and then sampleRate 32000 is
     * added.
     */
    override fun hashCode(): Int {
        var result = voice?.hashCode() ?: 0
        result = 31 * result + taskId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + styleId.hashCode()
        result = 31 * result + autoPlay.hashCode()
        result = 31 * result + sampleRate
        result = 31 * result + text.hashCode()
        result = 31 * result + stereo.hashCode()
        result = 31 * result + useCache.hashCode()
        result = 31 * result + voiceId.hashCode()
        result = 31 * result + streaming.hashCode()
        result = 31 * result + (payloadChatExtParams?.hashCode() ?: 0)
        result = 31 * result + voiceName.hashCode()
        result = 31 * result + speed.hashCode()
        result = 31 * result + volume
        result = 31 * result + pitch
        result = 31 * result + bitRate
        result = 31 * result + format.hashCode()
        result = 31 * result + extraParams.hashCode()
        result = 31 * result + segmentCount
        result = 31 * result + (ssmlText?.hashCode() ?: 0)
        return result
    }

    companion object
}
