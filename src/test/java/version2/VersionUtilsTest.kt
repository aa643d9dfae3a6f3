/*
 * Checks how VersionUtils packs a dotted version into a long, two decimal digits per part, and its
 * comparison and file-name helpers.
 */
package version2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VersionUtilsTest {

    @Test
    fun versionsPackTwoDigitsAPartAndCompare() {
        // 1.2.3 packs as 1*10000 + 2*100 + 3 = 10203; formatting that number back gives four
        // parts, 0.1.2.3.
        assertEquals(10203L, VersionUtils.parseVersionToLong("1.2.3"))
        assertEquals("0.1.2.3", VersionUtils.formatVersionOrEmpty(10203L))
        // The result is positive when the second argument is higher and negative when it is lower.
        assertTrue(VersionUtils.compareVersions("1.2.3", "1.3.0") > 0)
        assertTrue(VersionUtils.compareVersions("1.2.3", "1.2.2") < 0)
        assertEquals(-1L, VersionUtils.parseVersionToLong(""))
        // A part that is not a number makes the whole result 0, while an empty string parses to
        // -1.
        assertEquals(0, VersionUtils.computeVersionNumber(arrayOf("1", "x")))
        assertEquals("app.v1", VersionUtils.removeFileExtension("app.v1.zip"))
        // Only the last extension is cut, and a name whose only dot is its first character is kept
        // whole.
        assertEquals(".zip", VersionUtils.removeFileExtension(".zip"))
    }
}
