/*
 * Checks that LinearLayoutInfo reads the orientation and the reverse flag from a RecyclerView
 * driven by a LinearLayoutManager. It also checks that LinearLayoutInfo throws
 * IllegalStateException for any other layout manager, here a staggered grid.
 */
package recycler.orientation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinearLayoutInfoTest {
    /**
     * Each test sets its own layout manager on this view before asking LinearLayoutInfo.
     */
    private val recyclerView = RecyclerView(RuntimeEnvironment.getApplication())

    @Test
    fun readsOrientationAndReverseOfALinearLayout() {
        // Horizontal and reversed are both non-default values, so the assertions show the values
        // were really read from the layout manager.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, true)
        assertEquals(RecyclerView.HORIZONTAL, LinearLayoutInfo().getOrientation6(recyclerView))
        assertTrue(LinearLayoutInfo().isReverseLayout(recyclerView))
    }

    @Test(expected = IllegalStateException::class)
    fun otherLayoutsAreRefused() {
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        LinearLayoutInfo().isReverseLayout(recyclerView)
    }
}
