/*
 * buildFileName turns underscores in the name into hyphens, appends the time formatted as "MM-dd
 * HH:mm", and adds "-index" only when the index is above zero. The expected date is formatted the
 * same way at run time, so the names match in any time zone.
 */
package vc.hardware.filesync

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import vc.hardware.filesync.buildFileName

/** The rule the hardware file sync names its received files by (vc/hardware/filesync). */
class FileSyncNameTest {
    private val time = 1_700_000_000_000L
    private val date = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(time))

    @Test
    fun positiveIndexAddsSuffixAndUnderscoresBecomeHyphens() {
        assertEquals("My-Pen-$date-2", buildFileName("My_Pen", 2, time))
    }

    @Test
    fun zeroIndexAddsNoSuffix() {
        assertEquals("Pen-$date", buildFileName("Pen", 0, time))
    }
}
