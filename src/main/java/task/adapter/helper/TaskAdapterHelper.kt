/*
 * An adapter calls createViewHolder once for each view type it needs, then passes that holder to
 * the bind method for the row it shows: an item, the empty state, or the load-more row with its
 * paging status.
 */
package task.adapter.helper

import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ss.android.lark.todo.impl.adapterhelper.loadmodule.PageLoadingStatus
import com.ss.android.lark.todo.impl.adapterhelper.viewholder.TaskBaseViewHolder

/** Makes and binds the rows of a task list adapter: item rows, the empty row and the load-more row. */
interface TaskAdapterHelper {
    fun createViewHolder(parent: ViewGroup, viewType: Int): TaskBaseViewHolder

    fun bindItem(holder: TaskBaseViewHolder, item: MultiItemEntity)

    fun bindEmptyView(holder: TaskBaseViewHolder)

    fun bindLoadMoreView(holder: TaskBaseViewHolder, status: PageLoadingStatus)
}
