/*
 * Maps an intent result to the scenes it allows: every case starts with COMMON, and Edu adds
 * question solving plus homework correction when that is enabled.
 */
package vlm.intent

import com.valreria.camera.api.vlm.VLMIntentScene

object SceneResolver {
    fun resolveScenes(intent: IntentResult2?): SceneList {
        // A null result and a Common result both fall to the else branch and give only [COMMON].
        return when (intent) {
            is IntentResult2.Edu -> {
                val scenes = mutableListOf<VLMIntentScene>()
                scenes.add(VLMIntentScene.COMMON)
                scenes.add(VLMIntentScene.QUESTION_SOLVING)

                val enableChoice = intent.enableChoice
                // A null enableChoice or a null flag counts as false, so homeworkCorrection=null
                // gives [COMMON, QUESTION_SOLVING].
                if (enableChoice?.homeworkCorrection ?: false) {
                    scenes.add(VLMIntentScene.HOMEWORK_CORRECTION)
                }

                SceneList(scenes)
            }
            else -> SceneList(listOf(VLMIntentScene.COMMON))
        }
    }
}
