/*
 * Feeds gallery record cards to a flat list of render items. Rows are inflated from the same
 * in-adapter gallery layout and tied to the shared gallery container. Binding looks up each record
 * by the item's id rather than by its position.
 */
package renvilix.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.RenderItem
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list.RenderItemAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.record.GalleryRecordView
import view.ApiProxy

class GalleryRecordAdapter(
    context: Context,
    private val container: GalleryViewContainer.GalleryViewContext,
) : RenderItemAdapter<GalleryRecordData>(context, container) {

    /**
     * The cast is soft: if the inflated layout is not a GalleryRecordView, the view is returned
     * without a container being set.
     */
    override fun createRecordView(parent: ViewGroup): View {
        return ApiProxy.inflateView(
            LayoutInflater.from(context),
            R.layout.renvilix_gallery_record_view_in_adapter_layout,
            parent,
            false
        ).apply {
            (this as? GalleryRecordView)?.setContainer(container)
        }
    }

    override fun onBindRecord(view: View, item: RenderItem, position: Int) {
        (view as? GalleryRecordView)?.let {
            it.bind(container.recordStore().getRecordById(item.id), container.viewConfig())
        }
    }
}
