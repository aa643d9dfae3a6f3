/*
 * Bundles the files, scene type, config, extra map and optional track source for one intent
 * detection, and every field has a default.
 */
package vlm.intent

import com.valreria.camera.api.vlm.VLMIntentTrackSource
import com.valreria.camera.api.vlm.VLMSceneType

data class VLMIntentDetectRequest(
    val files: List<IntentFileInput> = emptyList(),
    val sceneType: VLMSceneType = VLMSceneType.TAKE_PICTURE,
    val config: VLMIntentDetectConfig = VLMIntentDetectConfig(),
    val ext: Map<String, Any> = emptyMap(),
    val trackSource: VLMIntentTrackSource? = null
) {
    /**
     * The empty companion lets extension functions be declared on
     * VLMIntentDetectRequest.Companion.
     */
    companion object
}
