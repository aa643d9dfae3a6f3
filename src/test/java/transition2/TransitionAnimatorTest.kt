/*
 * Tests that the animator shows a hidden switcher and hides it again as GONE, so it takes no
 * layout space. The zones hold the parent, the switcher as its first child, and the other child.
 * The switcher starts GONE, so show must make it visible.
 */
package transition2

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.keyboard.input.richtextinput.InputSwitcherAnimator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransitionAnimatorTest {

    @Test
    fun showingAndHidingTheSwitcherFreesItsSpace() {
        val context = RuntimeEnvironment.getApplication()
        val switcher = View(context).apply { visibility = View.GONE }
        val parent = FrameLayout(context).apply { addView(switcher); addView(View(context)) }
        val animator = TransitionAnimator(InputSwitcherAnimator.AnimateZones(parent, switcher, parent.getChildAt(1)))
        animator.show()
        assertEquals(View.VISIBLE, switcher.visibility)
        animator.hide()
        assertEquals(View.GONE, switcher.visibility)
    }
}
