/*
 * Binds a flat list of render items for the card view, looking up each item's data by id in the
 * host's render source. Group headers get their stored collapse state before binding, and records
 * get layout flags from their neighbours in the list. A divider shows only under a last-level
 * group header that is directly followed by a record. Record views are inflated from a layout and
 * tied to the same host that supplies their data.
 */
package renvilix.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.CardViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.card.record.CardRecordView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderItem
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list.RenderItemAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderView

class CardRecordAdapter(
    context: Context,
    private var container: CardViewContainer.CardViewHost
) : RenderItemAdapter<CardRecordData>(context, container) {

    /**
     * Only GroupHeaderView instances are bound; any other view is left as is.
     */
    override fun onBindGroupHeader(view: View, item: RenderItem, position: Int) {
        if (view is GroupHeaderView) {
            // The collapse state is copied onto the header data before binding, so the header
            // shows the render source's current state; an unknown id gives null, and bind still
            // runs with it.
            val headerData = container.renderSource.getGroupHeader(item.id)?.apply {
                this.collapsed = container.renderSource.isGroupCollapsed(item.id)
            }
            view.bind(headerData, container.meta)
        }
    }

    override fun onBindRecord(view: View, item: RenderItem, position: Int) {
        if (view is CardRecordView) {
            val recordData = container.renderSource.getGroupData(item.id)
            view.bindRecord(recordData, container.meta)
            // The layout flags are whether the list opens with a group header, whether a header
            // sits directly before this item, and whether it is the last item in its section.
            view.setLayout(firstItemIsGroupHeader, isPrecededByGroupHeader(position), isLastInSection(position))
        }
    }

    override fun isDividerVisible(position: Int): Boolean {
        // 最后一级分组的header且下一项是记录
        getItem(position)?.run {
            if (isGroupHeader()) {
                container.renderSource
                    .getGroupHeader(id ?: "")?.run {
                        if (lastLevelGroup) {
                            // A null next item falls through to false.
                            getItem(position + 1)?.run {
                                if (isRecord()) {
                                    // This returns from isDividerVisible itself, not just from the
                                    // enclosing run block.
                                    return true
                                }
                            }
                        }
                    }
            }
        }
        return false
    }

    override fun createRecordView(parent: ViewGroup): View {
        // Passing parent with attachToRoot false gives the view its layout params without adding
        // it, so the list can add it later.
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.renvilix_card_record_view_in_adapter_layout,
            parent,
            false
        )
        // The host is attached only when the inflated root is a CardRecordView; any other root is
        // returned without it.
        if (itemView is CardRecordView) {
            itemView.attachContainer(container)
        }
        return itemView
    }

}
