/*
 * Tests SessionUtils on a Robolectric CookieManager. It checks how cookies for a URL are logged,
 * how a single value is masked, and how the first cookie value in a header is hidden. A value is
 * shown only when it is longer than 24 characters: its first and last 12 characters stay and a
 * star replaces each character between them.
 */
package session.utils

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionUtilsTest {

    @Test
    fun sessionCookiesAreLoggedMasked() {
        val url = "https://docs.example.test/page"
        // The value is 38 characters long: 12 stay at each end and 38 − 24 = 14 stars go between
        // them.
        val session = "abcdefghijkl0123456789ABCDEFGHIJKLMNOP"
        CookieManager.getInstance().setCookie(url, "session=$session")
        CookieManager.getInstance().setCookie(url, "back=https://home.example.test/x")
        try {
            // The "back" cookie, whose value is a URL, is logged as its host alone. Each cookie
            // ends with ";".
            assertEquals(
                "session=abcdefghijkl" + "*".repeat(14) + "EFGHIJKLMNOP;back=home.example.test;",
                SessionUtils.getSessionCookies(url)
            )
            assertEquals("", SessionUtils.getSessionCookies(""))
        } finally {
            // All cookies are removed so they do not leak into other tests that share the
            // CookieManager.
            CookieManager.getInstance().removeAllCookies(null)
        }
    }

    @Test
    fun maskKeepsTwelveCharactersAtEachEndOnly() {
        assertEquals("null", SessionUtils.mask(null))
        assertEquals("empty", SessionUtils.mask(""))
        // Exactly 24 characters is too short to mask, so a message with the length comes back
        // instead of the value.
        assertEquals("less 24,currentLength:24", SessionUtils.mask("a".repeat(24)))
        // At 25 characters the single middle character is starred.
        assertEquals("abcdefghijkl*mnopqrstuvwx", SessionUtils.mask("abcdefghijkl-mnopqrstuvwx"))
    }

    @Test
    fun cookieHidingMasksOnlyTheFirstValue() {
        val value = "x".repeat(30)
        // Only the value before the first ";" is masked: 30 − 24 = 6 stars. The Path and Domain
        // attributes stay as they were.
        assertEquals(
            "sid=xxxxxxxxxxxx******xxxxxxxxxxxx; Path=/; Domain=a.test",
            SessionUtils.hideCookieValues("sid=$value; Path=/; Domain=a.test")
        )
        // A cookie with an empty name comes back unchanged, and null gives an empty string.
        assertEquals("=abc", SessionUtils.hideCookieValues("=abc"))
        assertEquals("", SessionUtils.hideCookieValues(null))
    }
}
