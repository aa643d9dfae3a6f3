/*
 * Drives a drag-and-swipe callback by hand against a small laid-out list, with a listener that
 * records every event as a string. No touch events are sent. The tests call the callback's
 * selection, move, clear and swipe steps in the order a touch helper would. The asserted sequences
 * then show which listener calls each step makes, and in what order.
 */
package swipe.drag

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DragCallbackTest {

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Records each callback as text so a test can compare the whole order at once. It allows every
     * drag and drop, and reports no drag handle and no swipe.
     */
    private class Listener : DragCallback.ActionListener {
        val events = mutableListOf<String>()
        override fun onItemStateChanged(isSelected: Boolean, holder: RecyclerView.ViewHolder?) {
            events += "state $isSelected"
        }
        override fun onItemSwiped(position: Int) { events += "swiped $position" }
        override fun canDragItem(holder: RecyclerView.ViewHolder) = true
        override fun canDropItemOver(current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true
        override fun onDragItemMoved(fromPosition: Int, toPosition: Int): Boolean {
            events += "moved $fromPosition->$toPosition"
            return true
        }
        override fun onDragItemStarted(position: Int) { events += "started $position" }
        override fun onDragItemDropped(fromPosition: Int, toPosition: Int) { events += "dropped $fromPosition->$toPosition" }
        override fun hasDragHandle() = false
        override fun canSwipe(holder: RecyclerView.ViewHolder) = false
    }

    /**
     * Builds a three-item list inside a 300 by 900 parent, then measures and lays it out. Holders
     * are only found for laid-out children, so without this the lookups by adapter position would
     * return null.
     */
    private fun list(): RecyclerView {
        val app = LarkApplication.instance
        val rv = RecyclerView(app)
        rv.layoutManager = LinearLayoutManager(app)
        rv.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))
            override fun onBindViewHolder(holder: Holder, position: Int) {}
            override fun getItemCount() = 3
        }
        val parent = FrameLayout(app)
        parent.addView(rv, 300, 900)
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 300, 900)
        return rv
    }

    // Job: a long-pressed item is lifted, moved and dropped; the listener hears start, moves and the drop.
    @Test
    fun dragReportsStartMoveAndDrop() {
        val rv = list()
        val listener = Listener()
        val callback = DragCallback(DragConfig(), listener)
        val first = rv.findViewHolderForAdapterPosition(0)!!
        val last = rv.findViewHolderForAdapterPosition(2)!!

        // Selecting for drag, moving from 0 to 2, then clearing on the target gives the expected
        // sequence. The drop reports the start and end positions of the whole drag, after the
        // state is reset to false.
        callback.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(rv, first, last)
        callback.clearView(rv, last)

        assertEquals(listOf("state true", "started 0", "moved 0->2", "state false", "dropped 0->2"), listener.events)
        // With this listener the flags allow dragging up and down and give no swipe direction.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0),
            callback.getMovementFlags(rv, first))
    }

    @Test
    fun swipeReportsThePositionAndClearsTheItemState() {
        val rv = list()
        val listener = Listener()
        // A left swipe on position 1 reports the swipe first and only then clears the item's
        // selected state.
        DragCallback(DragConfig(), listener).onSwiped(rv.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        assertEquals(listOf("swiped 1", "state false"), listener.events)
    }
}
