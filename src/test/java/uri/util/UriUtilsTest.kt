/*
 * Tests the query helpers on android.net.Uri: reading one parameter, and removing one key while
 * the path, the fragment and the other values stay.
 */
package uri.util

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriUtilsTest {

    @Test
    fun removingAKeyKeepsEveryValueOfTheOthersInOrder() {
        val uri = Uri.parse("https://host.example/path?a=1&from=x&b=2&a=3#frag")
        assertEquals("x", UriUtils.getQueryParam(uri, "from"))

        val removed = UriUtils.removeQueryParam(uri, "from")
        // The remaining values are grouped by key in first-seen order, so a=1 and a=3 come before
        // b=2.
        assertEquals("a=1&a=3&b=2", removed.encodedQuery)
        assertEquals("/path", removed.path)
        assertEquals("frag", removed.fragment)
        assertNull(UriUtils.getQueryParam(removed, "from"))
    }

    @Test
    fun opaqueUrisHaveNoParamsAndAreReturnedAsTheyAre() {
        val mail = Uri.parse("mailto:someone@example.com?subject=hi")
        // An opaque URI such as mailto has no query to read, so the lookup returns null and
        // removal returns the same instance.
        assertNull(UriUtils.getQueryParam(mail, "subject"))
        assertSame(mail, UriUtils.removeQueryParam(mail, "subject"))
    }
}
