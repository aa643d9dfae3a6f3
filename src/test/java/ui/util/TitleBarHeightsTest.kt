/*
 * Checks the title bar height on a phone and on a large screen selected by the sw600dp qualifier.
 */
package ui.util

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TitleBarHeightsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPhoneTakesTheDefaultHeightGrownOnlyByALargerFont() {
        val base = context.resources.getDimensionPixelSize(R.dimen.title_height).toFloat()
        assertEquals(base, TitleBarHeights.getTitleHeight(context))
        RuntimeEnvironment.setFontScale(1.25f)
        assertEquals(base * 1.25f, TitleBarHeights.getTitleHeight(context))
        RuntimeEnvironment.setFontScale(0.875f)
        // A font scale below 1, such as 0.875, leaves the height at its base, while 1.25 grows it
        // to base × 1.25. Only larger fonts change the height.
        assertEquals(base, TitleBarHeights.getTitleHeight(context))
        RuntimeEnvironment.setFontScale(1f)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aLargeScreenUnderRallavoTakesTheNewHeight() {
        // The sw600dp configuration alone is enough to switch the height adjustment on.
        assertEquals(true, RallavoTitleBarHelper.isAdjustTitleBarHeightEnabled())
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.new_title_height).toFloat(),
            TitleBarHeights.getTitleHeight(context))
        // On the large screen, the helper's own bar height is 60 dp converted with
        // ViewUtils2.dpToPx.
        assertEquals(ViewUtils2.dpToPx(context, 60f), RallavoTitleBarHelper.getTitleBarHeight(context))
    }
}
