/*
 * Feeds a GroupAdapter from the render source. refresh copies the group positions in, rebuilds the
 * refer mapping and redraws everything. A header tap flips the group's collapsed state in the
 * render source and calls refresh.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.renvilix.view.GroupAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewHost
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderView

/**
 * The list of a grouped native view, read from its host's render source. Tapping a header collapses or
 * opens its group. The refer mapping gives, for each row, the row of the header whose group it is in.
 */
abstract class GroupListAdapter<T : RecordData>(
    protected val context: Context,
    protected val host: NativeViewHost<T>
) : GroupAdapter() {
    private var referMapping = IntArray(0)

    /** Reads the rows again from the render source. */
    fun refresh() {
        positions = host.renderSource.groupPositions()
        updateReferMapping(0)
        notifyDataSetChanged()
    }

    /** Recomputes the refer mapping from row [from] on. */
    fun updateReferMapping(from: Int) {
        // Rows before from keep their old entry (or -1 past the old size), and the rest are
        // recomputed; from must be at most the row count, since the entry before it is read.
        val mapping = IntArray(positions.size) { if (it < from && it < referMapping.size) referMapping[it] else -1 }
        var header = if (from > 0) mapping[from - 1] else -1
        // Example: rows H, R, R, H, R map to 0, 0, 0, 3, 3; rows before the first header map to
        // -1.
        for (pos in from.coerceAtLeast(0) until positions.size) {
            if (positions[pos].isGroupHeader) header = pos
            mapping[pos] = header
        }
        referMapping = mapping
    }

    /** The row of the header of the group that row [pos] is in, or -1. */
    fun getReferHeaderPosition(pos: Int): Int = referMapping.getOrElse(pos) { -1 }

    /**
     * Header rows and records not loaded yet give null.
     */
    override fun recordAt(groupPosition: GroupPosition): Any? = host.renderSource.getGroupDataAt(groupPosition)

    override fun createGroupHeaderView(parent: ViewGroup): View = GroupHeaderView(context).apply {
        onToggle = { data ->
            host.renderSource.setGroupCollapsed(data.id, !host.renderSource.isGroupCollapsed(data.id))
            refresh()
        }
    }

    override fun onBindGroupHeader(holder: ViewHolder, view: View, groupPosition: GroupPosition, pos: Int) {
        (view as? GroupHeaderView)?.bind(host.renderSource.getGroupHeaderAt(groupPosition)?.apply {
            collapsed = host.renderSource.isGroupCollapsed(groupPosition)
            this.groupPosition = groupPosition
        }, null)
    }
}
