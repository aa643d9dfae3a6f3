/*
 * Holds four immutable values and returns them through open getters, so a subclass can override
 * any one of them without touching the stored fields.
 */
package tts.base

/**
 * What every TTS player config holds: bit rate, segment count, audio format and the extra params
 * (a JSON text).
 */
open class BaseTtsConfig(
    private val bitRate: Int,
    private val segmentCount: Int,
    private val format: String,
    private val extraParams: String,
) {
    open fun getBitRate(): Int = bitRate

    open fun getSegmentCount(): Int = segmentCount

    open fun getFormat(): String = format

    open fun getExtraParams(): String = extraParams
}
