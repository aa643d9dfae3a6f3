/*
 * Keeps its own item list and tells RecyclerView about each change through the matching notify
 * call. It asks for more data when a linear or staggered list is scrolled within config.threshold
 * items of its end. Attaching stores the RecyclerView and registers the scroll listener, and
 * detaching removes the listener. lastItemCount gates the load callback to once per item count.
 * replaceItems resets that gate so a fresh list can trigger loads again.
 */
package recycler2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.text.ExposureHelper
import kotlinx.coroutines.MainScope

@Suppress("unused")
abstract class LoadMoreRecyclerAdapter<DATA, VH : RecyclerView.ViewHolder>(
    private val config: LoadMoreConfig
) : RecyclerView.Adapter<VH>() {

    private var lastItemCount = 0
    private val scope = MainScope()

    private val items = mutableListOf<DATA>()

    /**
     * 当 Items 发生变化时调用
     */
    abstract fun onItemsChanged()

    /**
     * 获取所有 Items
     */
    fun getItems(): List<DATA> {
        // This returns the backing list itself, so later edits show through the returned
        // reference.
        return items
    }

    /**
     * 获取指定 position 的 Data
     */
    fun getItemAt(position: Int): DATA? {
        return items.getOrNull(position)
    }

    /**
     * 检查 position 是否有效
     */
    protected fun isValidPosition(position: Int): Boolean {
        return position in 0 until items.size
    }

    /**
     * With 20 items, appending 5 calls notifyItemRangeInserted(20, 5). An empty newItems list
     * sends no notification, but onItemsChanged still runs.
     */
    fun appendItems(newItems: List<DATA>) {
        val oldSize = items.size
        items.addAll(newItems)
        onItemsChanged()
        val count = items.size - oldSize
        if (count > 0) {
            notifyItemRangeInserted(oldSize, count)
        }
    }

    open fun replaceItems(newItems: List<DATA>) {
        items.clear()
        items.addAll(newItems)
        // The exposure record is cleared only if a RecyclerView has been attached.
        recyclerView?.let { ExposureHelper.clearExposureRecord(it) }
        onItemsChanged()
        notifyDataSetChanged()
        // Resetting to 0 lets the next scroll near the end fire a load even if the new list is the
        // same size as the one that last triggered.
        lastItemCount = 0
    }

    fun removeItemAt(position: Int) {
        // Out-of-range positions are ignored. Unlike append and replace, this does not call
        // onItemsChanged.
        if (!isValidPosition(position)) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    abstract fun bindItem(holder: VH, data: DATA, position: Int)

    /**
     * Set when the adapter is attached. replaceItems reads it.
     */
    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            handleScroll(recyclerView, config)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = getItemAt(position) ?: return
        bindItem(holder, data, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun handleScroll(recyclerView: RecyclerView, config: LoadMoreConfig) {
        // Any other layout manager never triggers a load. GridLayoutManager extends
        // LinearLayoutManager, so it takes the linear branch.
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> checkLinearLoadMore(layoutManager, config)
            is StaggeredGridLayoutManager -> checkStaggeredLoadMore(layoutManager, config)
        }
    }

    private fun checkLinearLoadMore(layoutManager: LinearLayoutManager, config: LoadMoreConfig) {
        val totalItemCount = layoutManager.itemCount
        if (lastItemCount == totalItemCount) return

        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        if (lastVisiblePosition >= totalItemCount - config.threshold) {
            config.onLoadMore()
            lastItemCount = layoutManager.itemCount
        }
    }

    private fun checkStaggeredLoadMore(
        layoutManager: StaggeredGridLayoutManager,
        config: LoadMoreConfig
    ) {
        // Fire at most once per item count, as for linear layouts.
        if (lastItemCount == layoutManager.itemCount) return
        // The array holds one last-visible position per span. With threshold 10 and 30 items,
        // spans ending at 18 and 21 trigger a load, because 21 >= 20.
        val positions = layoutManager.findLastVisibleItemPositions(null)!!
        if (positions.any { it >= layoutManager.itemCount - config.threshold }) {
            config.onLoadMore()
            lastItemCount = layoutManager.itemCount
        }
    }

    open class LoadMoreConfig(
        val threshold: Int = 10,
        val onLoadMore: () -> Unit = { }
    )

}
