/*
 * Turns image keys into photo items and opens the preview gallery from a tapped view; a single
 * image is shown as a one-item gallery starting at 0.
 */
package ui.links

import android.view.View
import com.ss.android.lark.widget.photo.preview.PhotoPreviewNew
import com.ss.android.lark.widget.photopicker.entity.PhotoItem

/** Previews images in the program's photo preview; each key or url is what the image loader loads. */
class PhotoImagePreviewer : ImagePreviewer {
    override fun previewSingleImage(anchorView: View, imageKeyOrUrl: String) =
        previewImageGallery(anchorView, listOf(imageKeyOrUrl), 0)

    override fun previewImageGallery(anchorView: View, imageKeys: List<String>, initialIndex: Int) {
        // Each key fills both imageKey and loadModel, so the preview can load it from either
        // field.
        val photos = imageKeys.mapTo(ArrayList()) { key -> PhotoItem().apply { imageKey = key; loadModel = key } }
        // The anchor view is passed on to the preview, and the anchor's context starts it.
        PhotoPreviewNew.create(photos, initialIndex, anchorView).start(anchorView.context)
    }
}
