/*
 * Drives a list adapter that shows one empty row when it has no items and adds a load-more row
 * after paged items. A recording helper logs every bind into bound. bind() creates and binds a
 * holder for a position the way a RecyclerView would, without one being attached. Each test builds
 * its own adapter, so the logs and the counts start fresh.
 */
package task

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import org.robolectric.RuntimeEnvironment
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ss.android.lark.todo.impl.adapterhelper.loadmodule.PageLoadingStatus
import com.ss.android.lark.todo.impl.adapterhelper.viewholder.TaskBaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import task.adapter.TaskBaseQuickAdapter
import task.adapter.helper.TaskAdapterHelper

@RunWith(RobolectricTestRunner::class)
class TaskBaseQuickAdapterTest {

    private data class Row(val name: String) : MultiItemEntity {
        override val itemType: Int = 2
    }

    private val bound = mutableListOf<String>()
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private val helper = object : TaskAdapterHelper {
        override fun createViewHolder(parent: ViewGroup, viewType: Int) = TaskBaseViewHolder(View(parent.context))
        override fun bindItem(holder: TaskBaseViewHolder, item: MultiItemEntity) { bound += (item as Row).name }
        override fun bindEmptyView(holder: TaskBaseViewHolder) { bound += "empty" }
        override fun bindLoadMoreView(holder: TaskBaseViewHolder, status: PageLoadingStatus) { bound += "more $status" }
    }

    private val adapter = TaskBaseQuickAdapter(object : DiffUtil.ItemCallback<MultiItemEntity>() {
        // Row is a data class, so equality compares names, and an unchanged row is seen as both
        // the same item and the same content.
        override fun areItemsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity) = oldItem == newItem
        override fun areContentsTheSame(oldItem: MultiItemEntity, newItem: MultiItemEntity) = oldItem == newItem
    }, helper)

    private fun bind(position: Int) {
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
    }

    @Test
    fun anEmptyListShowsOnlyTheEmptyRowAndAPagedListEndsWithTheLoadMoreRow() {
        adapter.emptyEnabled = true
        adapter.setLoadMoreEnabled(true)
        // No items, plus the empty row, gives a count of 1.
        assertEquals(1, adapter.itemCount)
        bind(0)
        assertEquals(listOf("empty"), bound)

        var pages = 0
        adapter.loadMoreHelper.onLoadMore = { pages++ }
        adapter.updateData(listOf(Row("a"), Row("b")), PageLoadingStatus.COMPLETE)
        // Two rows plus the load-more row gives 3.
        assertEquals(3, adapter.itemCount)
        // Binding an ordinary row asks for no page. Binding the load-more row at the end asks once
        // and shows LOADING.
        bind(0)
        assertEquals(0, pages)
        bind(2)
        assertEquals(listOf("empty", "a", "more LOADING"), bound)
        assertEquals(1, pages)

        // Without a status argument the list counts as finished, so the load-more row at position
        // 3 shows END and asks for no page.
        adapter.updateData(listOf(Row("a"), Row("b"), Row("c")))
        bind(3)
        assertEquals("more END", bound.last())
        assertEquals(1, pages)
    }

    @Test
    fun aDiffedListChangesTheItemCountOnlyWhenItsChangesAreTold() {
        adapter.updateData(listOf(Row("a")), useDiff = true)
        adapter.updateData(listOf(Row("a"), Row("b")), useDiff = true)
        // The diffed update has not reached the count yet. The loop below sleeps and drains the
        // main looper for up to 5 s until the result is applied and the count reaches 2.
        assertEquals(1, adapter.itemCount)
        val until = System.currentTimeMillis() + 5000
        while (adapter.itemCount == 1 && System.currentTimeMillis() < until) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, adapter.itemCount)
    }
}
