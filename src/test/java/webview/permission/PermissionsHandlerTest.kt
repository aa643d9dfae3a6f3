/*
 * Plain JUnit tests of PermissionsHandler's two static checks on a page's permission request. The
 * fuse result is built with Gson from a JSON string.
 */
package webview.permission

import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PermissionsHandlerTest {

    // Job: the fuse result blanks the blocked permissions of a page's request.
    @Test
    fun blockedPermissionsAreBlanked() {
        val names = arrayOf("camera", "microphone", "geolocation")
        val result = JsonParser.parseString("""{"fuse_result":{"permissions":["camera","geolocation"]}}""").asJsonObject
        // The names array is the first argument and is edited in place; the call returns true
        // because something in it was blocked.
        assertTrue(PermissionsHandler.handleCommand(102600, arrayOf<Any?>(names), result))
        // Blocked names become empty strings at their own index, so the positions stay the same.
        assertArrayEquals(arrayOf("", "microphone", ""), names)
        val other = JsonParser.parseString("""{"fuse_result":{"permissions":["usb"]}}""").asJsonObject
        // None of the requested names is blocked, so handleCommand returns false.
        assertFalse(PermissionsHandler.handleCommand(102600, arrayOf<Any?>(arrayOf("camera")), other))
    }

    // A call falls under the rules only when it names this method and asks for a listed permission.
    @Test
    fun onlyCallsAskingForAListedPermissionAreAllowed() {
        val asked = arrayOf<Any?>(arrayOf("camera"))
        // The list holds the method name, the call's arguments and the listed permissions, in that
        // order.
        assertTrue(PermissionsHandler.isAllowed(listOf("permissions", asked, listOf("camera"))))
        assertFalse(PermissionsHandler.isAllowed(listOf("permissions", asked, listOf("usb"))))
        assertFalse(PermissionsHandler.isAllowed(listOf("geo_location_invoke", asked, listOf("camera"))))
        // A null list is refused.
        assertFalse(PermissionsHandler.isAllowed(null))
    }
}
