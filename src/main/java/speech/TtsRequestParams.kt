/*
 * Bundles five string fields, each defaulting to empty, into a ParamsBase.
 */
package speech

import params.ParamsBase

class TtsRequestParams(
    text: String = "",
    voiceType: String = "",
    format: String = "",
    extra: String = "",
    voiceId: String = ""
) : ParamsBase() {

    val text = text

    val voiceType = voiceType

    val format = format

    val extra = extra

    val voiceId = voiceId
    /**
     * Returns the fields in constructor order; any reader that goes by position relies on this
     * order.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(text, voiceType, format, extra, voiceId)
    }
}
