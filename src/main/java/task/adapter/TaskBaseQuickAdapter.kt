/*
 * RecyclerView adapter for task lists that shows either a single empty-state row or the items,
 * optionally followed by one load-more row. updateData either replaces items at once and redraws
 * everything, or hands the list to an AsyncListDiffer and swaps items only after the diff commits.
 * Item count, view type and binding all depend on items together with the emptyEnabled and
 * loadMoreEnabled flags. TaskAdapterHelper creates and binds the holders. PageLoadMoreModule keeps
 * the load status and runs the paging check while rows are bound.
 */
package task.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.report7.ModuleLogger
import app.todo.loadmore.PageLoadMoreModule
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.impl.adapterhelper.loadmodule.PageLoadingStatus
import com.ss.android.lark.todo.impl.adapterhelper.viewholder.TaskBaseViewHolder
import task.adapter.diff.DiffListCallback
import task.adapter.helper.TaskAdapterHelper

class TaskBaseQuickAdapter(
    callback: DiffUtil.ItemCallback<MultiItemEntity>,
    private val helper: TaskAdapterHelper
) : RecyclerView.Adapter<TaskBaseViewHolder>() {

    /**
     * When true and items is empty, the adapter shows exactly one empty-view row and no load-more
     * row.
     */
    var emptyEnabled = false

    /**
     * Only updateData assigns this list; in diff mode it keeps the previous list until the
     * submitted diff completes.
     */
    var items: List<MultiItemEntity> = emptyList()
        private set

    val loadMoreHelper = PageLoadMoreModule(this)

    private var loadMoreEnabled = false

    /**
     * The differ's update callback is built around this adapter, and item comparisons use the
     * callback passed to the constructor.
     */
    private val differ = AsyncListDiffer(
        DiffListCallback(this),
        AsyncDifferConfig.Builder(callback).build()
    )

    /**
     * Set when the adapter is attached to a RecyclerView; it is null before that.
     */
    var recyclerView: RecyclerView? = null
        private set

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /**
     * Example: with emptyEnabled true, items empty and loadMoreEnabled true this returns false,
     * because the empty state comes first.
     */
    private fun shouldShowLoadMore(): Boolean =
        !isEmptyState() && loadMoreEnabled


    private fun isEmptyState(): Boolean =
        emptyEnabled && items.isEmpty()

    /**
     * The load-more row follows the last item, so with 5 items it sits at position 5.
     */
    fun getLoadMoreViewPosition(): Int =
        items.size

    /**
     * @param loadStatus default is END
     * @param useDiff submit through the differ instead of notifyDataSetChanged
     */
    fun updateData(
        newItems: List<MultiItemEntity>,
        loadStatus: PageLoadingStatus = PageLoadingStatus.END,
        useDiff: Boolean = false
    ) {
        ModuleLogger.d("modules/biz/todo/todo/", "TaskBaseQuickAdapter", "96")
        Log.i("TaskBaseQuickAdapter", "submit list, from ${items.size} to ${newItems.size}, loadStatus=${loadStatus.name}")
        // With the differ, items is replaced only when the diff is committed, so getItemCount
        // and binding keep the old list while the diff runs.
        loadMoreHelper.status = loadStatus
        if (!useDiff) {
            items = newItems
            notifyDataSetChanged()
        } else {
            // The completion block runs once the diff is committed. The load-more row lies outside
            // the diffed list, so it is refreshed separately to show the new status.
            differ.submitList(newItems) {
                items = newItems
                if (shouldShowLoadMore()) {
                    ModuleLogger.d("modules/biz/todo/todo/", "TaskBaseQuickAdapter\$updateData\$1", "108")
                    Log.i("TaskBaseQuickAdapter", "load_more_view refresh, position=${getLoadMoreViewPosition()}")
                    notifyItemChanged(getLoadMoreViewPosition())
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int =
        if (isEmptyState()) {
            1
        } else {
            items.size + if (shouldShowLoadMore()) 1 else 0
        }

    /**
     * Any position at or past items.size is the load-more row. Item types from MultiItemEntity
     * share a range with EMPTY_VIEW_TYPE 0 and LOAD_MORE_VIEW 1, so an item whose type is 0 or 1
     * is created and bound as one of those rows.
     */
    override fun getItemViewType(position: Int): Int =
        if (isEmptyState()) {
            EMPTY_VIEW_TYPE
        } else if (position >= items.size) {
            LOAD_MORE_VIEW
        } else {
            items[position].itemType
        }

    override fun onBindViewHolder(holder: TaskBaseViewHolder, position: Int) {
        // While load more is on, the paging check runs on a bind when the module's own enabled
        // flag is set or when the bound row is the load-more row. With the flag off, only binding
        // the load-more row triggers it.
        if (shouldShowLoadMore() && (loadMoreHelper.isEnabled || holder.itemViewType == LOAD_MORE_VIEW)) {
            loadMoreHelper.checkLoadMore(position)
        }
        when (holder.itemViewType) {
            LOAD_MORE_VIEW -> helper.bindLoadMoreView(holder, loadMoreHelper.status)
            EMPTY_VIEW_TYPE -> helper.bindEmptyView(holder)
            else -> helper.bindItem(holder, items[position])
        }
    }


    /**
     * An empty payload list means a full bind. The empty and load-more rows always rebind fully,
     * while normal items get a partial update through bindPayloads.
     */
    override fun onBindViewHolder(holder: TaskBaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (holder.itemViewType) {
                EMPTY_VIEW_TYPE, LOAD_MORE_VIEW -> onBindViewHolder(holder, position)
                else -> holder.bindPayloads(items[position], payloads)
            }
        }
    }

    /**
     * Load-more holders get extra setup from loadMoreHelper right after creation; the helper's
     * holders for other types are returned as they are.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskBaseViewHolder =
        helper.createViewHolder(parent, viewType).also {
            if (viewType == LOAD_MORE_VIEW) {
                loadMoreHelper.setupViewHolder(it)
            }
        }

    companion object {
        private const val EMPTY_VIEW_TYPE = 0
        private const val LOAD_MORE_VIEW = 1
    }

}
