/*
 * Models an intent result as a sealed hierarchy, where each subclass fixes its own VLMIntent:
 * Common for the general case, and Edu for results that also carry the request image size, data,
 * enableChoice, request id and extra parameters.
 */
package vlm.intent

import com.valreria.camera.api.vlm.VLMIntent

sealed class IntentResult2(val intent: VLMIntent) {
    abstract val status: IntentStatus
    abstract val preProcessInfo: VLMIntentMeta

    /**
     * Common needs only a status, and preProcessInfo defaults to VLMIntentMeta().
     */
    data class Common(
        override val status: IntentStatus,
        override val preProcessInfo: VLMIntentMeta = VLMIntentMeta()
    ) : IntentResult2(VLMIntent.COMMON)

    /**
     * Edu has no defaults, and SceneResolver reads its enableChoice to decide on homework
     * correction.
     */
    data class Edu(
        override val status: IntentStatus,
        val requestImageWidth: Int,
        val requestImageHeight: Int,
        val data: String?,
        val enableChoice: VLMIntentEnableChoice?,
        val requestId: String?,
        val eduExtraParam: String?,
        override val preProcessInfo: VLMIntentMeta
    ) : IntentResult2(VLMIntent.EDU)
}
