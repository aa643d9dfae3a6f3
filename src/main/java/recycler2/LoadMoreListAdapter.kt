/*
 * Binds list items through the subclass's bindItem and asks for more data through
 * config.onLoadMore when a linear list is scrolled near its end. Attaching to a RecyclerView
 * registers the scroll listener and detaching removes it. lastItemCount makes sure the callback
 * runs once for each item count, so the load can fire again only after the list size changes.
 */
package recycler2

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope

abstract class LoadMoreListAdapter<DATA, VH : RecyclerView.ViewHolder>(
    private val config: PreloadConfig2,
    diffCallback: DiffUtil.ItemCallback<DATA>
) : ListAdapter<DATA, VH>(diffCallback) {

    /**
     * Item count at the moment onLoadMore last fired. It starts at 0, so an empty list never
     * triggers a load.
     */
    private var lastItemCount = 0
    private val scope = MainScope()

    abstract fun bindItem(holder: VH, data: DATA, position: Int)

    private var recyclerView: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val totalItemCount = layoutManager.itemCount
            // No further calls are made while the count is unchanged, including when a load adds
            // no items.
            if (lastItemCount == totalItemCount) return
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // With threshold 10 and 50 items, the load fires once position 40 is visible. With 5
            // items, 5 - 10 = -5, so the load fires on the first scroll.
            if (lastVisiblePosition >= totalItemCount - config.threshold) {
                config.onLoadMore()
                lastItemCount = layoutManager.itemCount
            }
        }
    }

    fun getItemAt(position: Int): DATA? {
        return currentList.getOrNull(position)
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
        // A position outside currentList is left unbound.
        val data = getItemAt(position) ?: return
        bindItem(holder, data, position)
    }


    // ==================== 配置类 ====================

    open class PreloadConfig2(
        val threshold: Int = 10,
        // 加载更多回调
        val onLoadMore: () -> Unit
    )

}
