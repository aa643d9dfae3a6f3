/*
 * Checks sticky header support for a RecyclerView. Headers is a header adapter that groups
 * positions by item id and builds a 40-pixel TextView header with margins. The first test attaches
 * it through StickyHeaderDecoration to a laid-out list and reads where the items land. The second
 * asks StickyHeaderHelper directly which positions start a group in each layout direction. Both
 * tests use the id sequence 1, 1, 2, -1.
 */
package sticky.header

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.insets.InsetsCalculator
import ui.layout.DefaultLayoutOrientation
import ui.recycler.CachedItemViewFactory

@RunWith(RobolectricTestRunner::class)
class StickyHeaderDecorationTest {

    /** Groups by header id: ids 1,1,2,-1 (the last item has no header). */
    private class Headers(private val ids: LongArray) : RecyclerAdapter<RecyclerView.ViewHolder> {
        /**
         * Every header is 40 high with a top margin of 2 and a bottom margin of 4, which gives 46
         * of space per header once margins count.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40).apply {
                    topMargin = 2
                    bottomMargin = 4
                }
            }) {}

        override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = "group ${ids[position]}"
        }

        /**
         * The item id serves as the group id: neighbouring positions with the same id share one
         * header.
         */
        override fun getItemId(position: Int) = ids[position]
        override fun getItemCount() = ids.size
    }

    @Test
    fun eachGroupsFirstItemGetsRoomForItsHeader() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        try {
            val activity = controller.get()
            val list = RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                        object : RecyclerView.ViewHolder(View(parent.context).apply {
                            // Items are 50 high, so without headers their tops would be 0, 50, 100
                            // and 150.
                            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50)
                        }) {}

                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                    override fun getItemCount() = 4
                }
                addItemDecoration(StickyHeaderDecoration(Headers(longArrayOf(1, 1, 2, -1))))
            }
            activity.setContentView(list)
            list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            // Trace: item 0 sits at 46. Item 1 is in the same group and follows at 46+50=96. Item
            // 2 starts group 2 and sits at 96+50+46=192. Item 3 has id -1 and no header, so it
            // sits at 192+50=242.
            list.layout(0, 0, 300, 600)

            // a 40-high header with margins 2 and 4 reserves 46 above the first item of groups 1 and 2
            assertEquals(listOf(46, 96, 192, 242), (0 until 4).map { list.getChildAt(it).top })
        } finally {
            // Teardown runs in finally so that a failed assertion does not leave the activity
            // running.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun headerPositionsFollowTheLayoutDirection() {
        val adapter = Headers(longArrayOf(1, 1, 2, -1))
        val orientation = DefaultLayoutOrientation()
        // No RecyclerView is needed here to ask which positions start a group.
        val helper = StickyHeaderHelper(adapter, CachedItemViewFactory(adapter, orientation), orientation, InsetsCalculator())

        // Going forward, position 0 starts the first group and position 2 starts another because
        // its id differs from position 1's; position 3 has id -1 and is not counted.
        assertEquals(listOf(0, 2), (0 until 4).filter { helper.isHeaderPosition(it, false) })
        // reversed, a group starts where its id differs from the next position's
        assertEquals(listOf(1, 2), (0 until 4).filter { helper.isHeaderPosition(it, true) })
        // A position past the end is reported as no header rather than failing.
        assertFalse(helper.isHeaderPosition(4, false))
    }
}
