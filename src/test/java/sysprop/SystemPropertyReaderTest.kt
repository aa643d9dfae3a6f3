/*
 * Tests reading system properties through the shadowed store. A value comes back with surrounding
 * spaces trimmed, and a blank or unset property gives back the caller's default, here "d".
 */
package sysprop

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class SystemPropertyReaderTest {

    // Job: a system property is read trimmed; an absent or blank one gives the default.
    @Test
    fun propertyIsTrimmedAndBlankGivesTheDefault() {
        ShadowSystemProperties.override("ro.sysprop.test", "  value ")
        assertEquals("value", SystemPropertyReader.getSystemProperty("ro.sysprop.test", "d"))
        ShadowSystemProperties.override("ro.sysprop.blank", "  ")
        assertEquals("d", SystemPropertyReader.getSystemProperty("ro.sysprop.blank", "d"))
        assertEquals("d", SystemPropertyReader.getSystemProperty("ro.sysprop.absent", "d"))
    }
}
