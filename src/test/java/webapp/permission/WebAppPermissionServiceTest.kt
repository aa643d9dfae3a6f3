/*
 * Exercises WebAppPermissionService over a WebAppContext whose PreferenceStore is backed by shared
 * preferences. Answers handed in per permission code are read back as states. Scopes are filtered
 * by what the store enables, unless the WebAppSettings setting names the app.
 */
package webapp.permission

import app.permission5.PreferenceStore
import app.permission5.SharedPreferenceStore
import app.webapp.context.WebAppContext
import com.ss.android.lark.appsetting.api.SettingManager
import com.ss.android.lark.openplatform.common.permission.permission.PermissionScope
import daltelin.WebAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A web app's permissions: the user's answers kept per app, and the scopes it may ask for. */
@RunWith(RobolectricTestRunner::class)
class WebAppPermissionServiceTest {
    private val application = RuntimeEnvironment.getApplication()
    private val store = SharedPreferenceStore(application)
    /**
     * The service reaches its storage through this registered store; the scope test also disables
     * a code in it.
     */
    private val app = WebAppContext(application, "cli_1").apply { registerService(PreferenceStore::class.java, store) }

    @After
    fun tearDown() = SettingManager.getInstance().putString(WebAppSettings::class.java, null)

    @Test
    fun theUsersAnswersAreKeptPerApp() {
        val service = WebAppPermissionService(app)
        // "ok" reads back as 1 and "deny" as 0.
        service.handlePermissionResult(linkedMapOf(1 to "ok", 2 to "deny"))

        assertEquals(1, service.getPermissionState(1, -1))
        assertEquals(0, service.getPermissionState(2, -1))
        // Unanswered codes and other app ids return the caller's default.
        assertEquals(-1, service.getPermissionState(3, -1))
        assertEquals(-1, service.getAppPermissionState("cli_2", 1, -1))
        // Querying with true grants the unanswered code and stores 1 for it.
        assertTrue(service.queryPermission(3, true))
        assertEquals(1, service.getPermissionState(3, -1))
    }

    @Test
    fun onlyEnabledScopesAreAskedForUnlessTheAppGetsThemAll() {
        val service = WebAppPermissionService(app)
        val location = PermissionScope.Info("scope.location", 4)
        val camera = PermissionScope.Info("scope.camera", 5)
        store.setEnabledForCode(5, false)
        assertEquals(setOf(location), service.filterScopes("scope", setOf(location, camera)))

        SettingManager.getInstance().putString(WebAppSettings::class.java, """["cli_1"]""")
        // Once the app is listed in the setting, the result is null rather than the full set.
        assertNull(service.filterScopes("scope", setOf(location, camera)))
    }
}
