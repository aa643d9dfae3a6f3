/*
 * Declares previewing a single image or a gallery starting at an index; getInstance looks up an
 * implementation through a service loader and may return null.
 */
package ui.links

import android.view.View
import com.bytedance.i18n.claymore.ClaymoreServiceLoader

interface ImagePreviewer {
    fun previewSingleImage(anchorView: View, imageKeyOrUrl: String)
    fun previewImageGallery(anchorView: View, imageKeys: List<String>, initialIndex: Int)
    companion object {
        fun getInstance(): ImagePreviewer? =
            ClaymoreServiceLoader.loadFirstOrNull(ImagePreviewer::class.java)
    }
}
