/*
 * Tests the selected users adapter: removal happens before the listener is called, only the last
 * row hides its divider, and a repeated tap on a row that was not rebound removes no one else.
 * Holders are created and bound by hand on a bare parent. With no RecyclerView there, nothing
 * rebinds them after a removal.
 */
package picker4

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.lark.search.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SelectedUsersAdapterTest {

    @Test
    fun closeRemovesTheRowBeforeTellingTheListenerAndOnlyTheLastRowHidesItsDivider() {
        var seenInListener: List<String>? = null
        // lateinit because the listener reads from the same adapter it is passed into.
        lateinit var adapter: SelectedUsersAdapter
        adapter = SelectedUsersAdapter(object : SelectedUsersAdapter.RemoveListener {
            override fun onSelectionChanged() {
                // Records the list as the listener sees it, which shows the row is already gone at
                // callback time.
                seenInListener = adapter.snapshotSelected()
            }
        })
        adapter.setSelected(listOf("Ann", "Bob", "Cid"))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        assertEquals("Bob", holders[1].itemView.findViewById<TextView>(R.id.seleted_title).text.toString())
        assertEquals(View.VISIBLE, holders[1].itemView.findViewById<View>(R.id.bottom_divider).visibility)
        // Only the last row, index 2, hides its divider.
        assertEquals(View.GONE, holders[2].itemView.findViewById<View>(R.id.bottom_divider).visibility)

        holders[1].closeIcon.performClick()

        assertEquals(listOf("Ann", "Cid"), seenInListener)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun aSecondTapBeforeTheRowsAreReboundRemovesNoOtherUser() {
        val adapter = SelectedUsersAdapter(object : SelectedUsersAdapter.RemoveListener {
            override fun onSelectionChanged() {}
        })
        adapter.setSelected(listOf("Ann", "Bob", "Cid"))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        // Only position 1, Bob, is bound, and no rebind follows the first removal.
        adapter.onBindViewHolder(holder, 1)

        holder.closeIcon.performClick()
        // After the first tap, Cid sits at position 1. The second tap must not remove Cid, so the
        // holder cannot act on its stale position alone.
        holder.closeIcon.performClick()

        assertEquals(listOf("Ann", "Cid"), adapter.snapshotSelected())
    }
}
