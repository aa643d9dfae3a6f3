/*
 * Renders a card view. bind loads records and groups into the host's render source, then installs
 * a fresh adapter that reads them through the host. The host is the one object the adapters and
 * cards share, and it forwards card taps to onRecordClick.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewHost
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderGroup
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderSource
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.ViewMeta
import renvilix.card.CardRecordAdapter
import renvilix.card.CardRecordGroupAdapter

/**
 * A card view drawn natively: its records as cards in a list; a grouped view lists its groups' headers
 * too (a card adapter for a flat list, a group adapter for a grouped one).
 */
class CardViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** What a card view's lists and cards read, and where a tapped card goes. */
    interface CardViewHost : NativeViewHost<CardRecordData> {
        val meta: ViewMeta
        fun onRecordClick(record: CardRecordData)
    }

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    /** Called with a tapped card's record. */
    var onRecordClick: ((CardRecordData) -> Unit)? = null

    val host = Host()

    inner class Host : CardViewHost {
        override val renderSource = RenderSource<CardRecordData>()
        override var meta = ViewMeta()
        // Reads the container's callback at tap time, so a callback set after bind still applies.
        override fun onRecordClick(record: CardRecordData) {
            this@CardViewContainer.onRecordClick?.invoke(record)
        }
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [data]'s records (in the order of its record map), grouped by [groups] when given. */
    fun bind(data: NativeViewData?, meta: ViewMeta = ViewMeta(), groups: List<RenderGroup> = emptyList(), levels: Int = 0) {
        host.meta = meta
        // Null data or a null record map gives no records; the list follows the map's iteration
        // order.
        host.renderSource.setRecords(data?.recordDataMap.orEmpty().map { (id, value) -> CardRecordData(id, value) })
        host.renderSource.setGroups(groups, levels)
        // Chosen after setGroups, whose GroupMeta is what hasGroup reads; it is true only when
        // groups is non-empty and levels is above 0, so two groups with levels 0 still get the
        // flat adapter.
        recyclerView.adapter = if (host.renderSource.groupMeta.hasGroup()) {
            // A new adapter on every bind; refresh makes it read the rows just set.
            CardRecordGroupAdapter(context, host).also { it.refresh() }
        } else {
            CardRecordAdapter(context, host).also { it.refresh() }
        }
    }
}
