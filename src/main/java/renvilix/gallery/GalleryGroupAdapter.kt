/*
 * Feeds gallery record cards to a grouped list. Each inflated row gets the shared gallery
 * container. Each bind fetches the record at the row's group position from the container's record
 * store and draws it with the container's view config.
 */
package renvilix.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.renvilix.view.GroupAdapter
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.NativeViewLogKt.e
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.list.GroupListAdapter
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryRecordData
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.GalleryViewContainer
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.gallery.record.GalleryRecordView
import view.ApiProxy

class GalleryGroupAdapter(context: Context, container: GalleryViewContainer.GalleryViewContext) :
    GroupListAdapter<GalleryRecordData>(context, container) {
    /**
     * Stored so that both overrides can read the record store and the view config.
     */
    private val container = container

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

    override fun onBindRecord(
        viewHolder: GroupAdapter.ViewHolder2,
        view: View,
        gp: GroupPosition,
        position: Int
    ) {
        (view as? GalleryRecordView)?.let {
            // Null while no record is loaded for this group position.
            val renderData = container.recordStore().getRecordAt(gp)
            it.bind(renderData, container.viewConfig())
            // A null record has still been passed to bind above. Only then is the miss logged and
            // the holder's record data cleared.
            if (renderData == null) {
                e("bindRecordData", "P:$position, GP:$gp, showRecordLoading")
                viewHolder.setRecordData(null)
            }
        }
    }
}
