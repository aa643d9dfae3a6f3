/*
 * Reads image data from a VlmRenderInfo and loads an image URL into a SimpleDraweeView through
 * MessageImageLoader. The URL helpers each return the first usable string from a VLMImage's
 * fields. bindImage tags the load as video or image based on the render type. It uses the
 * listener-based load only when at least one callback is given.
 */
package vlm.image

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.valreria.evdanix.chat.markdown.vlm.RenderType
import com.valreria.evdanix.chat.monitor.MessageImageLoader
import com.valreria.evdanix.chat.monitor.MessageImageType
import com.valreria.evdanix.chat.standarduikit.vlm.view.VlmRenderInfo
import com.valreria.im.bean.message.MixerMedia
import com.valreria.im.bean.message.VLMImage

fun getRenderTypeName(vlmRenderInfo: VlmRenderInfo): String {
    return renderTypeToString(vlmRenderInfo.renderType)
}

/**
 * Returns null only when there is no image; a missing dimension on a present image becomes 0, e.g.
 * width 640 and null height gives [640, 0].
 */
fun getOriginSize(vlmRenderInfo: VlmRenderInfo): List<Int>? {
    val vlmImage = vlmRenderInfo.originData.image
    val orgWidth = vlmImage?.originWidth
    val orgHeight = vlmImage?.originHeight
    return if (vlmImage != null) {
        listOf(orgWidth ?: 0, orgHeight ?: 0)
    } else null
}

fun getFullSizeOrThumbUrl(image: VLMImage): String {
    // An empty fullSizeUrl list falls through to thumbUrl, and an empty string is returned when
    // both are absent.
    return image.fullSizeUrl?.firstOrNull() ?: image.thumbUrl ?: ""
}

fun getOriginThumbOrThumbUrl(image: VLMImage): String {
    // An empty originThumbUrl counts as absent, so thumbUrl is used instead.
    return if (!image.originThumbUrl.isNullOrEmpty()) image.originThumbUrl ?: "" else image.thumbUrl ?: ""
}

fun bindImage(
    view: SimpleDraweeView,
    vlmRenderInfo: VlmRenderInfo,
    url: String,
    sizeCallback: (() -> Unit)? = null,
    successCallback: (() -> Unit)? = null,
    failCallback: (() -> Unit)? = null
) {
    val messageImageType =
        if (vlmRenderInfo.renderType == RenderType.Video) MessageImageType.VIDEO else MessageImageType.IMAGE
    if (sizeCallback != null || successCallback != null || failCallback != null) {
        MessageImageLoader.loadImageWithListener(
            vlmRenderInfo.messageId,
            messageImageType,
            view,
            url,
            "VlmAltaNixCardWidget",
            onSuccess = { _, _, _ ->
                successCallback?.invoke()
            },
            onCancel = {
                sizeCallback?.invoke()
            },
            onFail = { _ ->
                failCallback?.invoke()
            }
        )
    } else {
        // With no callbacks, the load passes the view's current controller as the old controller
        // and builds a default request from the URI.
        MessageImageLoader.loadImage(
            vlmRenderInfo.messageId,
            messageImageType,
            view,
            url,
            "VlmAltaNixCardWidget"
        ) { controller, uri ->
            controller.setOldController(view.getController())
            controller.setImageRequest(
                ImageRequestBuilder.newBuilderWithSource(uri)
                    .build()
            )
        }
    }
}

/**
 * Any render type other than Picture or Video maps to "graphic".
 */
private fun renderTypeToString(type: RenderType): String {
    return when (type) {
        RenderType.Picture -> "picture"
        RenderType.Video -> "video"
        else -> "graphic"
    }
}

fun getMediaRenderType(media: MixerMedia?): RenderType? {
    return RenderType.Video
}
