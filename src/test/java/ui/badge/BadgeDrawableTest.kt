/*
 * Checks BadgeDrawable's bounds under the xhdpi qualifier, where one dp is two pixels. The 4 dp
 * left inset is 8 px and the 18 dp height is 36 px. Adding an icon moves the right edge out by 14
 * dp, which is 28 px.
 */
package ui.badge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class BadgeDrawableTest {

    @Test
    fun theBadgeIsEighteenDpTallStartsFourDpInAndAnIconWidensItByFourteenDp() {
        val context = RuntimeEnvironment.getApplication()
        val plain = BadgeDrawable(context, null, "Beta", Color.BLUE, Color.WHITE)
        val withIcon = BadgeDrawable(context, ColorDrawable(Color.RED), "Beta", Color.BLUE, Color.WHITE)

        assertEquals(8, plain.bounds.left)
        assertEquals(0, plain.bounds.top)
        assertEquals(36, plain.bounds.bottom)
        assertEquals(28, withIcon.bounds.right - plain.bounds.right)
    }
}
