/*
 * Holds the intent detection settings: an optional timeout, the short-side resize target, the
 * compression quality, and flags for the intent, dewarp and detection steps.
 */
package vlm.intent

data class VLMIntentDetectConfig(
    val timeoutMs: Long? = null,
    val resizeShortSide: Float = 720f,

    // 默认 0-100 越大损失越小
    val imageCompressQuality: Int = 70,

    val needIntent: Boolean = true,
    val needDewarp: Boolean = false,
    val needDetection: Boolean = true
)
