/*
 * Checks that SilenceFetcher.loadSilenceResponse calls its callback exactly once, with null, when
 * the fetch fails, and does so before returning.
 */
package silence

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SilenceFetcherTest {
    @Test
    fun aFailedFetchAnswersNull() {
        val answers = mutableListOf<Any?>()
        SilenceFetcher().loadSilenceResponse("media-1") { answers.add(it) }
        // No minutes server is reachable here, so the fetch fails.
        assertEquals(listOf<Any?>(null), answers)
    }
}
