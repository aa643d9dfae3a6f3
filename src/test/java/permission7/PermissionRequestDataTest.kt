/*
 * Exercises the runtime permission request model: the builder's validation, how results are
 * collected per permission, and what the listener receives. A request holds parallel arrays of
 * permissions and descriptions. Results are stored one permission at a time by putResult() and
 * delivered together by notifyResult(), or delivered as all granted by notifyGranted(). Each
 * delivery appends one triple of permissions, grant codes and an all-granted flag to results.
 */
package permission7

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionRequestDataTest {

    private val results = mutableListOf<Triple<List<String>, List<Int>, Boolean>>()
    /**
     * Copies the arrays into lists, so each entry keeps what the listener saw at the time it ran.
     */
    private val listener = PermissionCallbacks.PermissionCallback { permissions, grants, all ->
        results.add(Triple(permissions.toList(), grants.toList(), all))
    }

    private fun request() = PermissionRequestData.PermissionRequestDataBuilder()
        .setListener(listener)
        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        .setDescriptions("photos", "voice")
        .build()

    @Test
    fun aPermissionWithoutAResultCountsAsDenied() {
        val data = request()
        data.putResult(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)
        data.notifyResult()
        // Values are looked up through indexOf, so the checks hold whatever order the listener
        // receives the permissions in.
        val (keys, grants, all) = results.single()
        assertFalse(all)
        assertEquals(PackageManager.PERMISSION_GRANTED, grants[keys.indexOf(Manifest.permission.CAMERA)])
        assertEquals(PackageManager.PERMISSION_DENIED, grants[keys.indexOf(Manifest.permission.RECORD_AUDIO)])

        // The second delivery reports both permissions granted and the all flag true, which shows
        // the earlier camera result was kept.
        data.putResult(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED)
        data.notifyResult()
        assertTrue(results.last().third)
    }

    @Test
    fun grantingReportsEveryPermissionGranted() {
        request().notifyGranted()
        // 0 is PackageManager.PERMISSION_GRANTED, so both entries are granted.
        assertEquals(listOf(0, 0), results.single().second)
        assertTrue(results.single().third)
    }

    @Test
    fun aRequestNeedsAListenerAndOneDescriptionPerPermission() {
        // Three invalid builders: one with no listener, one with two permissions but one
        // description, and one with empty descriptions and no permissions set.
        val builders = listOf(
            PermissionRequestData.PermissionRequestDataBuilder().setPermissions("a").setDescriptions("x"),
            PermissionRequestData.PermissionRequestDataBuilder().setListener(listener).setPermissions("a", "b").setDescriptions("x"),
            PermissionRequestData.PermissionRequestDataBuilder().setListener(listener).setDescriptions()
        )
        for (builder in builders) {
            try {
                builder.build()
                // Reached only if build() does not throw. AssertionError is not caught by the
                // IllegalArgumentException handler below, so the test fails.
                throw AssertionError("built")
            } catch (e: IllegalArgumentException) {
                assertEquals("permission request build failed: params error", e.message)
            }
        }
        assertArrayEquals(arrayOf("x"), PermissionRequestData.PermissionRequestDataBuilder()
            .setListener(listener).setPermissions("a").setDescriptions("x").build().descriptions)
    }
}
