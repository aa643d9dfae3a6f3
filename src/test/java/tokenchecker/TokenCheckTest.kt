/*
 * Tests CheckDispatcher.check, which judges a token against the config held by TokenConfigManager
 * and returns a result with a code and the token. Code 3 comes first, for a restricted token or
 * when the global disabled flag is set. Code 1 follows for an invalid or unconfigured token. Code
 * 2 means the context's atomic info is empty or names an API the token does not allow. Code 0
 * means every check passed, and a default marker on its own also passes.
 */
package tokenchecker

import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.runtime.config.TokenConfigManager.TokenConfig
import com.bytedance.supervisor.token.Token
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sensitive.api.guard.CheckDispatcher

@RunWith(RobolectricTestRunner::class)
class TokenCheckTest {

    private val token = Token("camera_open")
    private val camera = PsdaContext(listOf("android.hardware.Camera#open()"))

    /**
     * Replaces the whole config with one entry keyed by this token's id.
     */
    private fun configure(config: TokenConfig, disabled: Boolean = false) {
        TokenConfigManager.update(disabled, mapOf(token.id to config))
    }

    private fun code(context: PsdaContext = camera) = CheckDispatcher.check(token, context).code

    @After
    fun tearDown() {
        // Clears the config and the disabled flag after each test, because TokenConfigManager
        // keeps them between tests.
        TokenConfigManager.update(false, emptyMap())
    }

    @Test
    fun aValidTokenCallingAnAllowedApiPasses() {
        configure(TokenConfig(valid = true, restricted = false, atomicInfo = camera.atomicInfo))
        val result = CheckDispatcher.check(token, camera)
        assertEquals(0, result.code)
        assertEquals(token, result.token)
    }

    @Test
    fun restrictionAndTheGlobalSwitchComeBeforeValidity() {
        configure(TokenConfig(valid = false, restricted = true, atomicInfo = emptyList()))
        assertEquals(3, code())
        configure(TokenConfig(valid = true, restricted = false, atomicInfo = camera.atomicInfo), disabled = true)
        // A valid, unrestricted token still gets 3 when the global disabled flag is set.
        assertEquals(3, code())
    }

    @Test
    fun anInvalidOrUnknownTokenFailsWithOne() {
        configure(TokenConfig(valid = false, restricted = false, atomicInfo = camera.atomicInfo))
        assertEquals(1, code())
        TokenConfigManager.update(false, emptyMap())
        assertEquals(1, code())
    }

    @Test
    fun atomicInfoMustAllBeAllowedAndNotEmptyUnlessMarkedDefault() {
        configure(TokenConfig(valid = true, restricted = false, atomicInfo = camera.atomicInfo))
        // One extra API outside the allowed list fails the whole context with 2.
        assertEquals(2, code(PsdaContext(camera.atomicInfo + "android.media.AudioRecord#startRecording()")))
        assertEquals(2, code(PsdaContext(emptyList())))
        assertEquals(0, code(PsdaContext(listOf("default_atomic_info"))))
    }
}
