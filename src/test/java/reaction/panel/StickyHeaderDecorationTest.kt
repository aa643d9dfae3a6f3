/*
 * Exercises StickyHeaderDecoration over a ChatAdapter whose items give each row a section label.
 * Rows with the same label share one cached header view, a row with a null label has none, and
 * only the first row of a section is pushed down by the header's height. invalidateHeader drops
 * the cache, so the next request builds a fresh view.
 */
package reaction.panel

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.meeting.module.chat.ChatAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat list's pinned header: one view a section, space reserved above the first row. */
@RunWith(RobolectricTestRunner::class)
class StickyHeaderDecorationTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Measuring and laying out at 300 by 400 makes the RecyclerView attach its 30 px rows, so
     * getChildAt returns real views for the offset checks.
     */
    private fun list(rows: Int) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = ViewGroup.LayoutParams(-1, 30) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = rows
        }
        measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 300, 400)
    }

    @Test
    fun aSectionSharesOneHeaderAndTheFirstRowGetsRoomForIt() {
        // Rows 0 and 1 both belong to Today, and row 2 has a null label, so it gets no header.
        val chat = ChatAdapter().apply { setItems(listOf("Today", "Today", null)) }
        val decoration = StickyHeaderDecoration(chat)
        val parent = list(3)

        val header = decoration.getHeaderView(parent, 0)!!
        assertSame(header, decoration.getHeaderView(parent, 1))
        assertNull(decoration.getHeaderView(parent, 2))

        val offsets = Rect()
        decoration.getItemOffsets(offsets, parent.getChildAt(0), parent, RecyclerView.State())
        assertEquals(header.height, offsets.top)
        // offsets is reused, so it is emptied first, or the row 0 top would still be in it.
        decoration.getItemOffsets(offsets.apply { setEmpty() }, parent.getChildAt(1), parent, RecyclerView.State())
        assertEquals(0, offsets.top)

        decoration.invalidateHeader()
        assertNotSame(header, decoration.getHeaderView(parent, 0))
    }
}
