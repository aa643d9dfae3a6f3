/*
 * Checks that perf entry classes read their fields out of a raw map. Int, Long and Double values
 * all become numbers, a value that is absent or is not a number reads as -1, and nested maps
 * become nested entries.
 */
package perf.metrics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PerfEntriesTest {

    @Test
    fun aLynxLoadReportReadsNumbersOfAnyTypeAndMarksMissingOnesMinusOne() {
        val entry = LynxLoadPerfEntry(hashMapOf(
            "name" to "load", "entryType" to "pipeline",
            "loadBundleStart" to 12, "loadBundleEnd" to 40L, "parseStart" to "soon",
            "lynxFcp" to hashMapOf<String, Any>("name" to "lynx_fcp", "duration" to 8.5)
        ))
        assertEquals("load", entry.name)
        assertEquals(12.0, entry.loadBundleStart, 0.0)
        assertEquals(40.0, entry.loadBundleEnd, 0.0)
        // parseStart holds the string soon, not a number, so it reads as -1.
        assertEquals(-1.0, entry.parseStart, 0.0)
        // With no fcp key the nested entry is null, while lynxFcp is built from its own map and
        // its missing startTimestamp reads -1.
        assertNull(entry.fcp)
        assertEquals(8.5, entry.lynxFcp.duration, 0.0)
        assertEquals(-1.0, entry.lynxFcp.startTimestamp, 0.0)
    }

    @Test
    fun resourceSizesKeepEachResourcesDetail() {
        val entry = ResourceSizePerfEntry(hashMapOf(
            "sizeBytes" to 2048,
            "detail" to hashMapOf("bundle" to hashMapOf<String, Any>("category" to "template", "sizeBytes" to 1024))
        ))
        assertEquals(2048L, entry.sizeBytes)
        assertEquals("template", entry.detail["bundle"]!!.category)
        assertEquals(1024L, entry.detail["bundle"]!!.sizeBytes)
        // A map without a detail key gives an empty map, not null.
        assertEquals(0, ResourceSizePerfEntry(hashMapOf()).detail.size)
    }
}
