/*
 * Checks that createFromSession sorts an AudioRequest's JSON params into the scene state:
 * client_info goes to commonConfig, asr_config to asrConfig, and tts_config to ttsConfig.
 */
package scene.state

import com.valreria.im.service.audio.AudioRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneStateFactoryTest {
    @Test
    fun eachGroupOfTheSessionsParamsLandsInItsPlaceOfTheScene() {
        val params = JSONObject("""{"client_info":{"app":"flow"},"asr_config":{"language":"en"},"tts_config":{"speaker":"a"},"session_config":{"id":"s-1"}}""")
        val state = createFromSession(AudioRequest(params))
        assertEquals("flow", state.commonConfig.values.getString("app"))
        assertEquals("en", state.asrConfig.values.getString("language"))
        assertEquals("a", state.ttsConfig.values.getString("speaker"))
        // session_config is not copied, so sessionSettings stays empty.
        assertEquals(0, state.sessionSettings.values.length())
        // States built from equal JSON compare equal, and an empty request gives a different
        // state.
        assertEquals(state, createFromSession(AudioRequest(JSONObject(params.toString()))))
        assertNotEquals(state, createFromSession(AudioRequest(JSONObject())))
    }
}
