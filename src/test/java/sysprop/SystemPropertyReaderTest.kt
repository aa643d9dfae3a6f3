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
        ShadowSystemProperties.override("ro.part27.test", "  value ")
        assertEquals("value", SystemPropertyReader.getSystemProperty("ro.part27.test", "d"))
        ShadowSystemProperties.override("ro.part27.blank", "  ")
        assertEquals("d", SystemPropertyReader.getSystemProperty("ro.part27.blank", "d"))
        assertEquals("d", SystemPropertyReader.getSystemProperty("ro.part27.absent", "d"))
    }
}
