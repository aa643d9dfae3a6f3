/*
 * Checks SceneResolver.resolveScenes, which maps an intent result to the scenes offered, in a
 * fixed order. An Edu result always offers COMMON and QUESTION_SOLVING, and appends
 * HOMEWORK_CORRECTION only when its enable choice holds homework_correction as true; a Common
 * result, or none at all, offers COMMON alone.
 */
package vlm.intent

import com.google.gson.Gson
import com.valreria.camera.api.vlm.VLMIntentScene
import org.junit.Assert.assertEquals
import org.junit.Test

class SceneResolverTest {
    /**
     * Builds an Edu result where only the enable choice varies, so each test isolates that one
     * input.
     */
    private fun edu(choice: VLMIntentEnableChoice?) =
        IntentResult2.Edu(IntentStatus.Success, 720, 960, null, choice, "r1", null, VLMIntentMeta())

    @Test
    fun anEduResultThatEnablesCorrectionOffersAllThreeScenes() {
        // Parsing through Gson also checks that the flag is read from its JSON key.
        val choice = Gson().fromJson("{\"homework_correction\":true}", VLMIntentEnableChoice::class.java)
        assertEquals(
            listOf(VLMIntentScene.COMMON, VLMIntentScene.QUESTION_SOLVING, VLMIntentScene.HOMEWORK_CORRECTION),
            SceneResolver.resolveScenes(edu(choice)).scenes
        )
    }

    @Test
    fun correctionNeedsAnExplicitYes() {
        val twoScenes = listOf(VLMIntentScene.COMMON, VLMIntentScene.QUESTION_SOLVING)
        assertEquals(twoScenes, SceneResolver.resolveScenes(edu(null)).scenes)
        // "{}" leaves the flag unset, which must act like a null choice or an explicit false.
        assertEquals(twoScenes, SceneResolver.resolveScenes(edu(Gson().fromJson("{}", VLMIntentEnableChoice::class.java))).scenes)
        assertEquals(twoScenes, SceneResolver.resolveScenes(edu(VLMIntentEnableChoice(false))).scenes)
    }

    @Test
    fun aCommonOrMissingResultOffersOnlyTheCommonScene() {
        assertEquals(SceneList(listOf(VLMIntentScene.COMMON)), SceneResolver.resolveScenes(IntentResult2.Common(IntentStatus.Idle)))
        assertEquals(SceneList(listOf(VLMIntentScene.COMMON)), SceneResolver.resolveScenes(null))
    }
}
