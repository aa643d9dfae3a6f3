/*
 * Checks DebugToastHelper's gate: a debug toast appears only when the app is debuggable and a
 * compliance switch in shared preferences is on. The helper is obtained once through getInstance,
 * yet a switch written afterwards takes effect, so the preference is consulted when each toast is
 * requested.
 */
package toast6

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DebugToastHelperTest {

    @Test
    fun aDebugBuildShowsTheDebugToastOnlyWhenTheComplianceSettingIsOn() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the debuggable flag on the application info so the debug-build condition holds.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val settings = app.getSharedPreferences("security_compliance_settings", Context.MODE_PRIVATE)
        val helper = DebugToastHelper.getInstance(app)

        helper.showDebugToast("hidden")
        shadowOf(Looper.getMainLooper()).idle()
        // A null latest text means no toast was shown at all.
        assertNull(ShadowToast.getTextOfLatestToast())

        // commit() writes synchronously, so the next call already sees the switch.
        settings.edit().putBoolean("toastSwitch_AuthoritySDK_Debug", true).commit()
        helper.showDebugToast("token check failed")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("token check failed", ShadowToast.getTextOfLatestToast())
    }
}
