/*
 * Drives paging from row binding: checkLoadMore, called as rows bind, starts a load through
 * onLoadMore. The status field gates every start, so once a load sets LOADING, neither the bind
 * path nor the retry tap can start another until status changes.
 */
package app.todo.loadmore

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.todo.impl.adapterhelper.loadmodule.PageLoadingStatus

/**
 * Paging of a task list adapter: when a row near the end is bound while more pages may follow,
 * it asks [onLoadMore] for the next page; a tap on the load-more row retries a failed page.
 */
class PageLoadMoreModule(private val adapter: RecyclerView.Adapter<*>) {

    var status: PageLoadingStatus = PageLoadingStatus.COMPLETE

    var isEnabled: Boolean = true

    /** Loads the next page; it sets [status] when the page is in (COMPLETE or END) or failed (FAIL). */
    var onLoadMore: (() -> Unit)? = null

    /** Asks for the next page when [position] is the last row and more pages may follow. */
    fun checkLoadMore(position: Int) {
        // Only COMPLETE allows a load. For example, with 20 items, position 19 triggers it; with
        // an empty adapter, any position does.
        if (isEnabled && status == PageLoadingStatus.COMPLETE && position >= adapter.itemCount - 1) {
            load()
        }
    }

    /** Makes the load-more row retry a failed page when tapped. */
    fun setupViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.setOnClickListener {
            if (status == PageLoadingStatus.FAIL) {
                load()
                // Rebinds the tapped row after status has become LOADING.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    private fun load() {
        // Set before invoking, so rows bound while the page loads don't start a second load.
        status = PageLoadingStatus.LOADING
        onLoadMore?.invoke()
    }
}
