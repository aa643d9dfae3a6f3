package ui.image

import android.graphics.Rect
import com.valreria.business.markdown.api.extplugin.image.CustomImgHandler
import markdown.render.ImageLoader

/** A markdown image to show: its size and source, how it is loaded, and the limits it is drawn in. */
data class ImageRenderRequest(
    val width: Int,
    val height: Int,
    val source: String,
    val imageLoader: ImageLoader,
    val isLink: Boolean,
    val requestParams: Map<String, String>?,
    val minWidth: Int?,
    val cornerRadius: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val padding: Rect?,
    val callback: CustomImgHandler?,
    val attrs: Map<String, Any>?,
)
