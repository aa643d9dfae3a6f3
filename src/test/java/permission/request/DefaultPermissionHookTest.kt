/*
 * Checks how DefaultPermissionHook routes a runtime permission request. It logs a Statistics event
 * and checks the token against the TokenConfigManager configuration. Then it either asks the
 * platform through the activity, stops with SensitiveAPIException, or hands the request to a hook
 * registered with GalbeTraSupervisor under the key permission. events keeps the first word of each
 * Statistics log line, giving the events in the order they were logged. TokenConfigManager and the
 * supervisor registry are global, so the After step resets both.
 */
package permission.request

import android.Manifest
import android.app.Activity
import app.galbetra.GalbeTraFlags
import com.bytedance.supervisor.runtime.config.TokenConfigManager
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import com.ss.android.lark.LarkApplication
import galbetra.GalbeTraSupervisor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DefaultPermissionHookTest {
    /**
     * The API signature listed in the token's config; the logged call event must contain it.
     */
    private val camera = "requestPermissions(permission=android.permission.CAMERA)"
    /**
     * Token id used for every configured request; the unknown-token test uses an id with no
     * config.
     */
    private val token = Token("LARK-PSDA-camera")
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Installs one config for the token, where restricted goes in as the config's second flag and
     * disabled as update's first argument, so the tests vary only these two.
     */
    private fun configure(restricted: Boolean, disabled: Boolean = false) = TokenConfigManager.update(
        disabled, mapOf(token.id to TokenConfigManager.TokenConfig(true, restricted, listOf(camera)))
    )

    private fun events() = ShadowLog.getLogsForTag("Statistics").map { it.msg.substringBefore(' ') }

    @After
    fun reset() {
        TokenConfigManager.update(false, emptyMap())
        GalbeTraSupervisor.unregister("permission")
    }

    @Test
    fun aPassingRequestIsReportedAndReachesThePlatform() {
        configure(restricted = false)
        ShadowLog.clear()
        DefaultPermissionHook.requestFromActivity(activity, arrayOf(Manifest.permission.CAMERA), 3, token)
        // The permission reaches the activity's platform request unchanged, and exactly one
        // Statistics line is logged.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        assertEquals(listOf("galbetra_sensitive_api_call"), events())
        assertTrue(ShadowLog.getLogsForTag("Statistics").single().msg.contains(camera))
    }

    @Test
    fun aRestrictedTokenStopsTheRequestBeforeAnyDialog() {
        configure(restricted = true)
        ShadowLog.clear()
        try {
            // The compat entry point is stopped the same way, and the exception carries code 1003.
            DefaultPermissionHook.requestFromActivityCompat(activity, arrayOf(Manifest.permission.CAMERA), 3, token)
            throw AssertionError("not stopped")
        } catch (e: SensitiveAPIException) {
            assertEquals(1003, e.code)
        }
        // No platform request was made, and a check error event follows the call event.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("galbetra_sensitive_api_call", "galbetra_check_error"), events())
    }

    @Test
    fun anUnknownTokenIsReportedButStillAsks() {
        ShadowLog.clear()
        // An id with no config logs a check error, yet the request still goes through with code 4.
        DefaultPermissionHook.requestFromActivity(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 4, Token("LARK-PSDA-unknown"))
        assertEquals(4, shadowOf(activity).lastRequestedPermission.requestCode)
        assertEquals(listOf("galbetra_sensitive_api_call", "galbetra_check_error"), events())
    }

    @Test
    fun aRegisteredHookTakesTheRequestAndAnOffMonitorSkipsTheCheck() {
        configure(restricted = true)
        // With the monitor flag off in app_settings, the restricted token no longer stops the
        // request.
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean(GalbeTraFlags.KEY_MONITOR_ENABLED, false).commit()
        val taken = mutableListOf<Int>()
        // The registered hook delegates to DirectPermissionHook and overrides only
        // requestFromActivity, recording the code instead of asking.
        GalbeTraSupervisor.register("permission", object : PermissionHook by DirectPermissionHook() {
            override fun requestFromActivity(activity: Activity, permissions: Array<String>, requestCode: Int, token: Token) {
                taken.add(requestCode)
            }
        })
        ShadowLog.clear()
        DefaultPermissionHook.requestFromActivity(activity, arrayOf(Manifest.permission.CAMERA), 5, token)
        assertEquals(listOf(5), taken)
        assertNull(shadowOf(activity).lastRequestedPermission)
        // With the monitor off, only galbetra_sensitive_event is logged; neither the call event
        // nor the check error appears.
        assertEquals(listOf("galbetra_sensitive_event"), events())
    }
}
