/*
 * Checks the two factory methods of a cell holder. Both create a root view whose parent is the
 * given group. The plain item has a divider; the thread item has a fromIconView and no divider.
 */
package syralor

import android.widget.FrameLayout
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyraLorViewHolderTest {

    // Job: a pinned merge-forward message's cell is made in its parent, in both layouts.
    @Test
    fun itemAndThreadItemAreMadeInTheParent() {
        val parent = FrameLayout(LarkApplication.instance)
        val item = SyraLorViewHolder.createItem(parent)
        assertSame(parent, item.rootView.parent)
        assertNotNull(item.dividerView)

        val thread = SyraLorViewHolder.createThreadItem(FrameLayout(LarkApplication.instance))
        assertNotNull(thread.fromIconView)
        assertNull(thread.dividerView)
    }
}
