/*
 * Checks the parsers that read a version number from a cached JSON response. VersionParser,
 * RevisionParser and StructureVersionParser read version, revision and structure_version from data
 * when the top-level code is 0. CollabVersionParser reads collab_client_vars.rev when the code
 * inside data is 0. Every failure gives -1.
 */
package version

import app.resource4.CacheEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionParserTest {

    /**
     * Builds a cache entry that holds only the raw response text, which may be null.
     */
    private fun entry(value: String?) = CacheEntry().apply { this.value = value }

    @Test
    fun eachParserReadsItsFieldWhenTheCodeIsZero() {
        val content = """{"code":0,"data":{"version":3,"revision":7,"structure_version":9}}"""
        assertEquals(3, VersionParser().getVersion(entry(content)))
        assertEquals(7, RevisionParser().getVersion(entry(content)))
        assertEquals(9, StructureVersionParser().getVersion(entry(content)))
        assertEquals(5, CollabVersionParser().getVersion(
            entry("""{"data":{"code":0,"collab_client_vars":{"rev":5}}}""")))
    }

    @Test
    fun failuresGiveTheDefaultVersion() {
        // A non-zero code, null text, a missing data object and unparsable text all give -1
        // instead of throwing.
        assertEquals(-1, RevisionParser().getVersion(entry("""{"code":4,"data":{"revision":7}}""")))
        assertEquals(-1, RevisionParser().getVersion(entry(null)))
        assertEquals(-1, RevisionParser().getVersion(entry("""{"code":0}""")))
        assertEquals(-1, VersionParser().getVersion(entry("not json")))
        assertEquals(-1, CollabVersionParser().getVersion(entry("""{"data":{"code":1}}""")))
    }
}
