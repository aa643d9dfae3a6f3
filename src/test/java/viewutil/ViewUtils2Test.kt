/*
 * Checks ViewUtils2.applyOverlayBackground under night and default resources, and
 * ViewUtils2.attachToGroup. In night mode the view's background tint becomes bg_float_overlay and
 * the same color is stored as a tag keyed by the drawable id passed in; in the light theme both
 * the tint and that tag are cleared. attachToGroup takes a view out of its old parent and, when
 * called twice, adds it to the new group only once.
 */
package viewutil

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.ee.bear.document.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ViewUtils2Test {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "night")
    fun theDarkThemeTintsTheOverlayBackground() {
        val view = View(context)
        ViewUtils2.applyOverlayBackground(view, R.drawable.ud_icon_more_close_outlined)
        val color = ContextCompat.getColor(context, R.color.bg_float_overlay)
        assertEquals(color, view.backgroundTintList!!.defaultColor)
        // The drawable id serves as the tag key, so the stored color can be read back by the same
        // id.
        assertEquals(color, view.getTag(R.drawable.ud_icon_more_close_outlined))
    }

    @Test
    fun theLightThemeClearsTheTint() {
        val view = View(context)
        // A tag left from an earlier night-mode call must be removed by the light-theme path.
        view.setTag(R.drawable.ud_icon_more_close_outlined, 1)
        ViewUtils2.applyOverlayBackground(view, R.drawable.ud_icon_more_close_outlined)
        assertNull(view.backgroundTintList)
        assertNull(view.getTag(R.drawable.ud_icon_more_close_outlined))
    }

    @Test
    fun attachingMovesTheViewFromItsOldGroup() {
        val old = FrameLayout(context)
        val group = FrameLayout(context)
        val view = View(context)
        old.addView(view)
        ViewUtils2.attachToGroup(group, view)
        // A second attach to the same group must keep one child; adding a view that already has a
        // parent would throw IllegalStateException.
        ViewUtils2.attachToGroup(group, view)
        assertEquals(0, old.childCount)
        assertEquals(1, group.childCount)
        assertSame(group, view.parent)
    }
}
