/*
 * Checks that the toast text for the limit of reference images uses the singular form for a count
 * of 1 and the plural for 4.
 */
package sytevo.toast

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyteVoToastTextTest {

    // Job: the publish page's toast counts the reference images in the right plural form.
    @Test
    fun imageCountTakesItsPluralForm() {
        assertEquals("Up to 1 reference image", SyteVoToastText.getImageRefNumText(1))
        assertEquals("Up to 4 reference images", SyteVoToastText.getImageRefNumText(4))
    }
}
