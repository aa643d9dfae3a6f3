/*
 * Checks the load-more trigger of LoadMoreListAdapter. With a threshold of 5, the callback in
 * PreloadConfig2 fires when scrolling brings the last visible item near the end, and it fires only
 * once for a given item count. Each Int is shown as a TextView 100 pixels tall, so a 1000-pixel
 * list of 30 items shows 10 rows and can scroll at most 2000 pixels.
 */
package recycler2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadMoreListAdapterTest {
    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private class Adapter(config: PreloadConfig2) : LoadMoreListAdapter<Int, Holder>(config,
        object : DiffUtil.ItemCallback<Int>() {
            /**
             * Items are plain Ints, so identity and content both reduce to equality.
             */
            override fun areItemsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Int, newItem: Int) = oldItem == newItem
        }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(TextView(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, 100) })
        override fun bindItem(holder: Holder, data: Int, position: Int) {
            (holder.itemView as TextView).text = data.toString()
        }
    }

    @Test
    fun scrollingNearTheEndAsksForMoreOncePerItemCount() {
        var loads = 0
        val adapter = Adapter(LoadMoreListAdapter.PreloadConfig2(threshold = 5) { loads++ })
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        adapter.submitList((0 until 30).toList())
        // The submitted list is applied only once queued work on the main looper has run, so this
        // must come before measuring and layout.
        ShadowLooper.idleMainLooper()
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1000)
        // At offset 500 the visible rows are items 5 to 14, far from item 29, so nothing is
        // requested.
        list.scrollBy(0, 500)
        assertEquals(0, loads)
        // Offset 1700 shows items 17 to 26. Item 26 is within 5 of the last item, 29, so one load
        // is requested.
        list.scrollBy(0, 1200)
        assertEquals(1, loads)
        // Offset 1800 still holds the same 30 items; the count has not changed, so no second load
        // is made.
        list.scrollBy(0, 100)
        assertEquals(1, loads)
    }
}
