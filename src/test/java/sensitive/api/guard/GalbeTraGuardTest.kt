package sensitive.api.guard

import app.galbetra.GalbeTraFlags
import app.security2.PsdaContext
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.runtime.config.TokenConfigManager.TokenConfig
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalbeTraGuardTest {
    private val token = Token("camera_open")
    private val context = PsdaContext(listOf("camera"))

    @After
    fun reset() {
        TokenConfigManager.update(false, emptyMap())
        GalbeTraFlags.isMonitorEnabled = true
        GalbeTraFlags.isReportDisabled = false
    }

    @Test
    fun allowedTokenPassesAndRestrictedTokenIsRefused() {
        TokenConfigManager.update(false, mapOf(token.id to TokenConfig(true, false, listOf("camera"))))
        GalbeTraGuard.checkToken(token, context)

        TokenConfigManager.update(false, mapOf(token.id to TokenConfig(true, true, listOf("camera"))))
        try {
            GalbeTraGuard.checkToken(token, context)
            fail("a restricted token must be refused")
        } catch (e: SensitiveAPIException) {
            assertEquals(1003, e.code)
        }
    }

    @Test
    fun onlyTheConfigInterceptionRefusesTheCall() {
        // An unknown token fails the validity check (code 1): reported, but the call goes on.
        CallInterceptor.beforeCall(Token("unknown"), context)
    }

    @Test
    fun monitorOffSkipsTheCheck() {
        TokenConfigManager.update(true, emptyMap())
        GalbeTraFlags.isMonitorEnabled = false
        GalbeTraGuard.checkToken(token, context)
    }
}
