/*
 * Checks the size ComposedDrawable takes from its parts. Widths add up with a 4dp gap between them
 * and the height is the taller part's: 20 + spacing + 30 wide and 16 high. With only a right
 * drawable, the gap is still counted in the width.
 */
package status.card

import android.graphics.drawable.ColorDrawable
import com.ss.android.lark.utils.UIHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposedDrawableTest {
    @Test
    fun twoDrawablesSitSideBySideWithSpacing() {
        val left = ColorDrawable().apply { setBounds(0, 0, 20, 10) }
        val right = ColorDrawable().apply { setBounds(0, 0, 30, 16) }
        val spacing = UIHelper.dp2px(4F)

        assertEquals(20 + spacing + 30, ComposedDrawable(left, right).bounds.width())
        assertEquals(16, ComposedDrawable(left, right).bounds.height())
        assertEquals(spacing + 30, ComposedDrawable(right = right).bounds.width())
    }
}
