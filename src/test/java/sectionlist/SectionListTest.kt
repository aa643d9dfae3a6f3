/*
 * Drives SectionAdapter2 the way a RecyclerView would. A list is submitted, the main looper is
 * idled so it takes effect, and holderAt creates a holder for a position's view type and binds it.
 * The click listener appends each row's data to clicked, so its contents and order show which rows
 * handed their clicks on. The second test checks SectionDiffCallback's identity and content rules
 * directly, without the adapter.
 */
package sectionlist

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.badge.UDBadgeView
import com.ss.android.lark.R
import com.valreria.chat.search.api.model.SectionItemData
import com.valreria.chat.search.api.model.SectionViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import recycler2.LoadMoreListAdapter
import sectionlist.ExternalViewHolder
import sectionlist.NormalViewHolder
import sectionlist.SectionAdapter2
import sectionlist.SectionClickListener
import sectionlist.SectionDiffCallback
import sectionlist.TimeViewHolder

/** A chat's section list: rows made by kind, bound with names and unread badges, clicks handed on. */
@RunWith(RobolectricTestRunner::class)
class SectionListTest {
    private val clicked = ArrayList<SectionItemData>()
    /**
     * The click listener only records; the adapter's rows call it with their own SectionItemData.
     */
    private val adapter = SectionAdapter2(LoadMoreListAdapter.PreloadConfig2 { }, object : SectionClickListener {
        override fun onClick(data: SectionItemData) {
            clicked += data
        }
    })
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Creates by the view type the adapter reports for the position, then binds that same
     * position, the order a RecyclerView uses.
     */
    private fun holderAt(position: Int): RecyclerView.ViewHolder =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun rowsAreMadeByKindBoundAndClicked() {
        // The row kinds used below: a time header, a normal row with a conversation and 3 unread,
        // a normal row with 5 unread but no conversation, an external link, and a default item
        // with no kind.
        val time = SectionItemData(viewType = SectionViewType.TIME, sectionId = "t", sectionName = "Today")
        val unread = SectionItemData(viewType = SectionViewType.NORMAL, sectionName = "Design", conversationId = "c1", unreadCount = 3)
        val read = SectionItemData(viewType = SectionViewType.NORMAL, sectionName = "Plans", unreadCount = 5)
        val link = SectionItemData(viewType = SectionViewType.EXTERNAL, sectionName = "Docs", url = "https://example.com")
        adapter.submitList(listOf(time, unread, read, link, SectionItemData()))
        // The submitted list is applied only after the main looper runs, so positions are read
        // after idling.
        shadowOf(Looper.getMainLooper()).idle()

        val header = holderAt(0)
        assertTrue(header is TimeViewHolder)
        assertEquals("Today", header.itemView.findViewById<TextView>(R.id.title).text.toString())

        val row = holderAt(1) as NormalViewHolder
        val badge = row.itemView.findViewById<UDBadgeView>(R.id.badge)
        // The badge shows the unread count as text and is visible because the row has a
        // conversation.
        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // Clicking the normal row hands its own data to the listener.
        row.itemView.performClick()
        assertEquals(listOf(unread), clicked)

        // Without a conversation the unread count shows no badge.
        assertEquals(View.GONE, holderAt(2).itemView.findViewById<UDBadgeView>(R.id.badge).visibility)

        // External rows get their own holder type, and their click is handed on after the earlier
        // one, so clicked keeps call order.
        val external = holderAt(3)
        assertTrue(external is ExternalViewHolder)
        external.itemView.performClick()
        assertEquals(listOf(unread, link), clicked)

        // A row without a kind gets the empty row.
        assertEquals(SectionViewType.EMPTY.type, adapter.getItemViewType(4))
    }

    @Test
    fun rowsAreTheSameByTheirFirstSharedId() {
        // areItemsTheSame first requires the same view type, then compares conversation ids when
        // both sides have one. a and its copy share "c", so differing message ids and times still
        // match.
        val diff = SectionDiffCallback()
        val a = SectionItemData(viewType = SectionViewType.NORMAL, conversationId = "c", messageId = "m1", createTime = 1)
        assertTrue(diff.areItemsTheSame(a, a.copy(messageId = "m2", createTime = 2)))
        assertFalse(diff.areItemsTheSame(a, a.copy(conversationId = "d")))
        assertFalse(diff.areItemsTheSame(a, a.copy(viewType = SectionViewType.EXTERNAL)))
        // Without a conversation on one side the message ids decide, then the create time.
        assertFalse(diff.areItemsTheSame(a, a.copy(conversationId = null, messageId = "m2")))
        // Neither side has a message id, so the create times decide, and both are 1.
        assertTrue(diff.areItemsTheSame(a.copy(conversationId = null, messageId = null), a.copy(conversationId = "", messageId = null)))
        // Time headers are the same by section id alone.
        val t = SectionItemData(viewType = SectionViewType.TIME, sectionId = "s", createTime = 1)
        // createTime 1 against 9 still matches because only the section id counts for time rows.
        assertTrue(diff.areItemsTheSame(t, t.copy(createTime = 9)))
        // Identity and content are separate questions: a copy differing only in unread count is
        // the same item with different contents.
        assertFalse(diff.areContentsTheSame(a, a.copy(unreadCount = 1)))
    }
}
