/*
 * Checks that CollectionHeaderViewHolder.setHeaderHeight writes the given height into the layout
 * params of the view carrying the collection_header_container id.
 */
package zalvevio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ss.android.vc.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionHeaderViewHolderTest {
    @Test
    fun setHeaderHeightResizesTheHeaderContainer() {
        val header = View(RuntimeEnvironment.getApplication()).apply {
            id = R.id.collection_header_container
            // Starts the height at 10 so that the change to 42 is visible.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 10)
        }
        CollectionHeaderViewHolder(header).setHeaderHeight(42)
        assertEquals(42, header.layoutParams.height)
    }
}
