/*
 * Checks the button and icon item bindings. Inflating with attach places the button root in its
 * parent, with the name text inside its name container. The icon item's root holds four children.
 * Binding a view that has none of the expected children fails with a message that names the
 * missing view.
 */
package velrarix

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VelraRixItemBindingTest {
    @Test
    fun buttonAndIconItemsInflateWithTheirBadges() {
        val context = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        val button = VelraRixButtonItemBinding.inflate(inflater, parent, true)
        assertSame(button.root, parent.getChildAt(0))
        assertSame(button.flNameContainer, button.tvName.parent)
        val icon = VelraRixIconItemBinding.inflate(inflater, null, false)
        // The icon layout inflated without a parent still builds all four children of its root.
        assertEquals(4, icon.root.childCount)

        val missing = runCatching { VelraRixButtonItemBinding.bind(LinearLayout(context)) }.exceptionOrNull()
        // An empty LinearLayout has no badgeDotView, and the failure message ends with that name.
        assertTrue(missing!!.message!!.endsWith("badgeDotView"))
    }
}
