/*
 * Binds a grouped list in which every adapter position maps to a GroupPosition, and header and
 * record data are looked up by that position. When data for a position is missing, the holder
 * shows a loading state, and the view is still bound with null so it does not keep stale content.
 * Binding the header at GroupPosition(intArrayOf(0), -1) also refreshes the refer mapping from
 * that adapter position. A header counts for shouldShowGroupHeader only when it sits at the
 * deepest group level, is followed by a record and has header data.
 */
package renvilix.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.renvilix.view.GroupAdapter
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.record.CardRecordView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list.GroupListAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.logError

class CardRecordGroupAdapter(
    context: Context,
    private var container: CardViewContainer.CardViewHost
) : GroupListAdapter<CardRecordData>(context, container) {

    override fun onBindGroupHeader(
        holder: GroupAdapter.ViewHolder,
        view: View,
        groupPosition: GroupPosition,
        pos: Int
    ) {
        if (view is GroupHeaderView) {
            var headerData: GroupHeaderData?
            headerData = container.renderSource.getGroupHeaderAt(groupPosition)?.apply {
                this.collapsed = container.renderSource.isGroupCollapsed(groupPosition)
                this.groupPosition = groupPosition
            }
            // The loading state is shown first, and then bind still gets the null data.
            if (headerData == null) {
                logError("bindGroupHeaderData", "P:$pos, GP:$groupPosition, showHeaderLoading")
                holder.showLoading(null)
            }
            view.bind(headerData, container.meta)
        }
        // This check sits outside the GroupHeaderView test, so it runs whatever view type was
        // passed in.
        if (groupPosition == GroupPosition(intArrayOf(0), -1)) {
            logError("bindGroupHeaderData", "updateReferMapping in top.")
            updateReferMapping(pos)
        }
    }

    override fun onBindRecord(
        holder: GroupAdapter.ViewHolder,
        view: View,
        groupPosition: GroupPosition,
        pos: Int
    ) {
        if (view is CardRecordView) {
            val recordData = container.renderSource.getGroupDataAt(groupPosition)
            // The record is bound before the null check, so a missing record clears the view while
            // loading shows.
            view.bindRecord(recordData, container.meta)
            if (recordData == null) {
                logError("bindRecordData", "P:$pos, GP:$groupPosition, showRecordLoading")
                holder.showLoading(null)
            }
            val renderSource = host.renderSource
            // The flags are whether any grouping exists, whether the item directly follows a group
            // header, and whether it comes just before a header or footer.
            view.setLayout(
                renderSource.groupMeta.hasGroup(),
                isAfterGroupHeader(pos),
                isBeforeGroupHeaderOrFooter(pos)
            )
        }
    }

    override fun shouldShowGroupHeader(pos: Int): Boolean {
        val groupPosition = getGroupPosition(pos)
        // For example, with groupLength() at 2, a header whose path has two entries and that is
        // followed by a record passes; a header whose path has one entry fails.
        if (groupPosition.isGroupHeader
            && groupPosition.groupPath.size == container.renderSource.groupMeta.groupLength()
            && getGroupPosition(pos + 1).isRecord
        ) {
            val headerData: GroupHeaderData? =
                container.renderSource.getGroupHeaderAt(groupPosition)
            // A header without data is logged and gives false.
            if (headerData == null) {
                logError("needShowStickView", "headerData is null.")
            } else {
                return true
            }
        }
        return false
    }

    override fun createRecordView(parent: ViewGroup): View {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.renvilix_card_record_view_in_adapter_layout,
            parent,
            false
        )
        // The container is attached only when the inflated root is a CardRecordView.
        if (itemView is CardRecordView) {
            itemView.attachContainer(container)
        }
        return itemView
    }

}
