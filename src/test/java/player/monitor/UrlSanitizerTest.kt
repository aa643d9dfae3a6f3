/*
 * Checks that UrlSanitizer.clearUrlQuery removes a url's query but keeps its fragment, and returns
 * "unknown" for a null or empty url.
 */
package player.monitor

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlSanitizerTest {
    @Test
    fun dropsOnlyTheQueryAndNamesMissingUrlsUnknown() {
        assertEquals(
            "https://cdn.example.com/video.mp4#t=3",
            UrlSanitizer.clearUrlQuery("https://cdn.example.com/video.mp4?expire=123&sign=abc#t=3")
        )
        assertEquals("unknown", UrlSanitizer.clearUrlQuery(null))
        assertEquals("unknown", UrlSanitizer.clearUrlQuery(""))
    }
}
