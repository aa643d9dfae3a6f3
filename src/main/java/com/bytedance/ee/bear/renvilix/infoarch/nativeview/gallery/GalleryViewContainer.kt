/*
 * Draws a gallery view natively in one RecyclerView. bind turns a GalleryViewData into a
 * GalleryViewConfig and a list of GalleryRecordData, then loads those records and the given groups
 * into the RenderSource that ViewContext owns. It then picks a group or record adapter. The
 * adapters read records and config through that single ViewContext and send taps back through it
 * to onRecordClick. Each call to bind replaces the layout manager, the config and the adapter.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.NativeViewHost
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderGroup
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderSource
import renvilix.gallery.GalleryGroupAdapter
import renvilix.gallery.GalleryRecordAdapter

/**
 * A gallery view drawn natively: its records in a list as its setting says (card mode, background); a
 * grouped view lists its groups' headers too. The home page preview scrolls it sideways.
 */
class GalleryViewContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** How the records show: framed as cards or not, on which background. */
    class GalleryViewConfig(val cardMode: Boolean = true, val background: String? = null, val homepageBoost: Boolean = false)

    /** What a gallery view's lists and records read, and where a tapped record goes. */
    interface GalleryViewContext : NativeViewHost<GalleryRecordData> {
        /**
         * The source the adapters take records and groups from; here it is always ViewContext's
         * renderSource.
         */
        fun recordStore(): RenderSource<GalleryRecordData>
        fun viewConfig(): GalleryViewConfig
        fun onRecordClick(record: GalleryRecordData)
    }

    /**
     * The container's only child, added in init to fill it.
     */
    val recyclerView = RecyclerView(context)

    /** Called with a tapped record. */
    var onRecordClick: ((GalleryRecordData) -> Unit)? = null

    /**
     * Created once per container and handed to every adapter that bind builds, so the adapters
     * share its state.
     */
    val viewContext = ViewContext()

    inner class ViewContext : GalleryViewContext {
        override val renderSource = RenderSource<GalleryRecordData>()
        // bind replaces this before it builds the adapter, so viewConfig always returns the config
        // of the latest bind.
        var config = GalleryViewConfig()
        override fun recordStore() = renderSource
        override fun viewConfig() = config
        override fun onRecordClick(record: GalleryRecordData) {
            // Forwards the tap to the container's callback; while onRecordClick is null, the tap
            // is dropped.
            this@GalleryViewContainer.onRecordClick?.invoke(record)
        }
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [data]'s records (in the order of its record map), grouped by [groups] when given. */
    fun bind(data: GalleryViewData?, groups: List<RenderGroup> = emptyList(), levels: Int = 0) {
        val setting = data?.setting
        // With no data or no setting, this falls back to card mode on, no background and no home
        // page mode, the same values as GalleryViewConfig's defaults.
        viewContext.config = GalleryViewConfig(setting?.isRecordCardMode ?: true, setting?.background, setting?.isHomepageBoost ?: false)
        // Only the home page preview lays records out horizontally; every other gallery is
        // vertical, and neither is reversed.
        recyclerView.layoutManager = LinearLayoutManager(context,
            if (viewContext.config.homepageBoost) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)
        // Records keep the order in which the record map iterates, each built from its key and
        // value; a null data or map gives an empty list.
        viewContext.renderSource.setRecords(data?.recordDataMap.orEmpty().map { (id, value) -> GalleryRecordData(id, value) })
        // With the defaults, this is an empty group list with levels 0.
        viewContext.renderSource.setGroups(groups, levels)
        // The adapter is chosen after setGroups so that groupMeta reflects the groups just passed;
        // each new adapter is refreshed once as it is set.
        recyclerView.adapter = if (viewContext.renderSource.groupMeta.hasGroup()) {
            GalleryGroupAdapter(context, viewContext).also { it.refresh() }
        } else {
            GalleryRecordAdapter(context, viewContext).also { it.refresh() }
        }
    }
}
