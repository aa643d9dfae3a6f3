/*
 * Checks the width that a tag span reserves. With empty text, getSize must equal the icon
 * drawable's intrinsic width plus the icon spacing, two horizontal paddings and the start and end
 * white paddings, all read from the app's resources.
 */
package tag.span

import android.graphics.Paint
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.linked.emoji.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagSpanFactoryTest {
    @Test
    fun theSpanReservesTheIconSpacingAndPaddingsAroundTheText() {
        val context = LarkApplication.instance
        // getSize below is measured over empty text, so the text adds no width and only the fixed
        // parts remain.
        val span = TagSpanFactory.createTagSpan(context, 14, Typeface.DEFAULT, 12, 0xFF1F2329.toInt(), 0xFFE1EAFF.toInt())
        val res = context.resources
        val icon = ResourcesCompat.getDrawable(res, R.drawable.bg_at_me_holder, null)!!.intrinsicWidth
        // The horizontal padding counts twice, while the white paddings count once each, at the
        // start and at the end.
        val expected = icon + res.getDimensionPixelSize(R.dimen.icon_space_padding) +
            2 * res.getDimensionPixelSize(R.dimen.tag_horizontal_padding) +
            res.getDimensionPixelSize(R.dimen.tag_white_padding_start) +
            res.getDimensionPixelSize(R.dimen.tag_white_padding_end)

        assertEquals(expected, span.getSize(Paint(), "", 0, 0, null))
    }
}
