/*
 * Flat-list counterpart of GroupListAdapter. refresh snapshots the render items, and each row is a
 * vertical box holding the header or record view plus a divider. Subclasses supply record views
 * and decide dividers, and the section helpers let them place items relative to headers.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewHost
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderItem
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderView

/**
 * The flat list of a native view: its render items (group headers and records) read from the host's
 * render source. Each row has a divider under it where [isDividerVisible] says so; tapping a header
 * collapses or opens its group.
 */
abstract class RenderItemAdapter<T : RecordData>(
    protected val context: Context,
    protected val host: NativeViewHost<T>
) : RecyclerView.Adapter<RenderItemAdapter.Holder>() {

    /**
     * row is the holder's itemView; content and divider are its two children.
     */
    class Holder(val row: LinearLayout, val content: View, val divider: View) : RecyclerView.ViewHolder(row)

    private var items: List<RenderItem> = emptyList()

    /** Reads the items again from the render source. */
    fun refresh() {
        items = host.renderSource.renderItems()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RenderItem? = items.getOrNull(position)

    val firstItemIsGroupHeader: Boolean
        get() = getItem(0)?.isGroupHeader() == true

    /**
     * Position 0 has no previous item, so it gives false.
     */
    fun isPrecededByGroupHeader(position: Int): Boolean = getItem(position - 1)?.isGroupHeader() == true

    /** The item ends its section: the list ends or a header comes next. */
    fun isLastInSection(position: Int): Boolean = getItem(position + 1)?.isRecord() != true

    abstract fun createRecordView(parent: ViewGroup): View

    open fun createGroupHeaderView(parent: ViewGroup): View = GroupHeaderView(context).apply {
        // Flips the state in the render source and re-reads every item, since collapsing changes
        // the row count.
        onToggle = { data ->
            host.renderSource.setGroupCollapsed(data.id, !host.renderSource.isGroupCollapsed(data.id))
            refresh()
        }
    }

    /**
     * Looks the header up by id; no match binds null, an empty row.
     */
    open fun onBindGroupHeader(view: View, item: RenderItem, position: Int) {
        (view as? GroupHeaderView)?.bind(host.renderSource.getGroupHeader(item.id)?.apply {
            collapsed = host.renderSource.isGroupCollapsed(item.id)
        }, null)
    }

    /**
     * Records show nothing unless a subclass binds them.
     */
    open fun onBindRecord(view: View, item: RenderItem, position: Int) {}

    open fun isDividerVisible(position: Int): Boolean = false

    override fun getItemCount(): Int = items.size

    /**
     * An unknown position falls back to the record type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.type ?: RenderItem.TYPE_RECORD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // Full-width row whose height follows its content.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val content = if (viewType == RenderItem.TYPE_GROUP_HEADER) createGroupHeaderView(row) else createRecordView(row)
        val divider = View(parent.context).apply { setBackgroundColor(Color.rgb(0xDE, 0xE0, 0xE3)) }
        row.addView(content)
        // The divider is one pixel high, not scaled by density.
        row.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        return Holder(row, content, divider)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A stale position binds nothing.
        val item = getItem(position) ?: return
        if (item.isGroupHeader()) onBindGroupHeader(holder.content, item, position) else onBindRecord(holder.content, item, position)
        // Set on every bind, since a recycled row would otherwise keep the last item's divider
        // state.
        holder.divider.visibility = if (isDividerVisible(position)) View.VISIBLE else View.GONE
    }
}
