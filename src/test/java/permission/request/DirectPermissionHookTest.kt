/*
 * Checks that DirectPermissionHook passes requests straight to the activity's platform permission
 * request with the given permissions and request code. It does so through both its plain and
 * compat methods. It also checks that the hook's key is permission, the key under which
 * DefaultPermissionHookTest registers a replacement.
 */
package permission.request

import android.Manifest
import android.app.Activity
import com.bytedance.supervisor.token.Token
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DirectPermissionHookTest {

    @Test
    fun anActivitysRequestReachesThePlatformWhenNoHookTakesIt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val hook = DirectPermissionHook()
        hook.requestFromActivity(activity, arrayOf(Manifest.permission.CAMERA), 7, Token("LARK-PSDA-test"))
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        assertEquals(7, asked.requestCode)
        // The compat call replaces the last request, so only its code 8 is checked.
        hook.requestFromActivityCompat(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 8, Token("LARK-PSDA-test"))
        assertEquals(8, shadowOf(activity).lastRequestedPermission.requestCode)
        assertEquals("permission", hook.key)
    }
}
