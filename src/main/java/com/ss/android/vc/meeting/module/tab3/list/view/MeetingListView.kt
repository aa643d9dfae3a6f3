/*
 * A RecyclerView that picks each row's layout by meeting status: the status number is the view
 * type, the holder factory builds the row, and each holder binds its item with the click listener.
 * setItems replaces the whole list.
 */
package com.ss.android.vc.meeting.module.tab3.list.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.vc.entity.tab.ZalveVioListItem
import tab.list.holder.BaseViewHolder2
import tab.list.holder.TabListViewHolderFactory
import tab.list.holder.UpcomingViewHolder

/**
 * The meetings tab's list: upcoming, ongoing and past meetings, each in its own row (by its status);
 * a row's click goes to [clickListener], and past meetings open their detail when [isOpenDetail].
 */
class MeetingListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Told when a meeting's row is clicked. */
    fun interface ClickListener {
        fun onItemClick(context: Context, item: ZalveVioListItem)
    }

    var clickListener: ClickListener? = null
    var isOpenDetail: Boolean = true
    private val items = ArrayList<ZalveVioListItem>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<BaseViewHolder2>() {
            // Each meeting status gets its own view type, so rows of different statuses never
            // share a recycled holder.
            override fun getItemViewType(position: Int): Int = items[position].meetingStatus.number

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 =
                TabListViewHolderFactory.create(parent, viewType, isOpenDetail)

            override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
                holder.bindItem(items[position], TAG, clickListener)
            }

            override fun getItemCount(): Int = items.size

            override fun onViewRecycled(holder: BaseViewHolder2) {
                (holder as? UpcomingViewHolder)?.release()
            }
        }
    }

    fun setItems(list: List<ZalveVioListItem>) {
        items.clear()
        // Copied into the view's own list, so later changes to the caller's list do not show until
        // setItems runs again.
        items.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "MeetingListView"
    }
}
