/*
 * Tests four RecyclerView adapters without a RecyclerView, calling onCreateViewHolder and
 * onBindViewHolder directly: SingleChoiceAdapter, LongListAdapter, StringListAdapter and
 * TextListAdapter. The row helper creates a new holder on every call, so each read shows the
 * adapter's current state and never a recycled view. checked treats a visible check_icon as the
 * selection mark. Listeners append to local lists, so the asserts compare the exact order and
 * arguments of the callbacks.
 */
package ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.calendar.impl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChoiceAdaptersTest {
    /**
     * Serves only as the parent handed to onCreateViewHolder; the view type passed is always 0.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Builds and binds a new holder each time, so rows read before a click never reflect the state
     * after it.
     */
    private fun RecyclerView.Adapter<RecyclerView.ViewHolder>.row(position: Int): View {
        val holder = onCreateViewHolder(parent, 0)
        onBindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.checked() = findViewById<ImageView>(R.id.check_icon).visibility == View.VISIBLE

    @Test
    fun aSingleChoiceClickOnlyReportsAndTheMarkMovesWhenTheOwnerSelectsById() {
        val picked = mutableListOf<Pair<String, Int>>()
        lateinit var adapter: SingleChoiceAdapter
        // The id "b" is used at positions 1 and 2, which shows below that selectItem marks only
        // the first row with a matching id.
        adapter = SingleChoiceAdapter(listOf("a" to "Alpha", "b" to "Beta", "b" to "Beta 2"),
            object : SingleChoiceAdapter.OnItemSelectedListener {
                override fun onItemSelected(id: String, position: Int) {
                    picked += id to position
                }
            })

        val beta = adapter.row(1)
        assertEquals("Beta", beta.findViewById<TextView>(R.id.item_text).text.toString())
        // Before any selection, the first row carries the mark.
        assertEquals(listOf(true, false), listOf(adapter.row(0).checked(), beta.checked()))

        // A click only reports the id and position: row 1 stays unmarked until the owner calls
        // selectItem.
        beta.performClick()
        assertEquals(listOf("b" to 1), picked)
        assertEquals(false, adapter.row(1).checked())

        // The first row with the id wins; an unknown id leaves the selection as it was.
        adapter.selectItem("b")
        adapter.selectItem("zzz")
        // After selectItem("b") and then selectItem("zzz"), only row 1 is marked; row 2 shares the
        // id but stays unmarked.
        assertEquals(listOf(false, true, false), (0..2).map { adapter.row(it).checked() })
    }

    @Test
    fun aMinuteListShowsTheInAdvanceTextMovesTheMarkOnClickAndAnUnknownValueMarksNone() {
        val picked = mutableListOf<Long>()
        val adapter = LongListAdapter(listOf(5L, 15L), object : LongListAdapter.OnItemSelectedListener {
            override fun onItemSelected(id: Long) {
                picked += id
            }
        })

        val row = adapter.row(1)
        // The long 15 is shown as "15 minutes in advance".
        assertEquals("15 minutes in advance", row.findViewById<TextView>(R.id.item_text).text.toString())
        // Unlike the single-choice adapter, this click both reports the value and moves the mark.
        row.performClick()
        assertEquals(listOf(15L), picked)
        assertEquals(listOf(false, true), (0..1).map { adapter.row(it).checked() })

        // 30 is not in the list, so after selecting it no row is marked.
        adapter.selectItem(30L)
        assertEquals(listOf(false, false), (0..1).map { adapter.row(it).checked() })
    }

    @Test
    fun deletingAHostRemovesItReportsItAndOnlyTheLastRowHidesItsDivider() {
        val removed = mutableListOf<String>()
        val adapter = StringListAdapter(object : StringListAdapter.OnItemRemovedListener {
            override fun onItemRemoved(item: String) {
                removed += item
            }
        })
        // Items arrive through setItems, not the constructor.
        adapter.setItems(listOf("a.example", "b.example", "c.example"))
        fun divider(position: Int) = adapter.row(position).findViewById<View>(R.id.divider).visibility

        // Every row shows its divider except the last.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), (0..2).map(::divider))

        // Deleting the middle row reports it and drops the count to 2. c.example moves up to
        // position 1, and as the new last row it hides its divider, so divider visibility follows
        // the row's position at bind time.
        adapter.row(1).findViewById<View>(R.id.delete_icon).performClick()
        assertEquals(listOf("b.example"), removed)
        assertEquals(2, adapter.itemCount)
        assertEquals("c.example", adapter.row(1).findViewById<TextView>(R.id.host_text).text.toString())
        assertEquals(View.GONE, divider(1))
    }

    @Test
    fun errorRowsShowEachText() {
        // Has no listener; each string from setItems binds into error_text.
        val adapter = TextListAdapter()
        adapter.setItems(listOf("Too short", "Needs a digit"))
        assertEquals(2, adapter.itemCount)
        assertEquals("Needs a digit", adapter.row(1).findViewById<TextView>(R.id.error_text).text.toString())
    }
}
