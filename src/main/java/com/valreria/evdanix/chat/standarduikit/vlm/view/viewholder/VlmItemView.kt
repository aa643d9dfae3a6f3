package com.valreria.evdanix.chat.standarduikit.vlm.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.widget.FrameLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.valreria.evdanix.chat.standarduikit.vlm.view.VlmRenderInfo
import vlm.image.bindImage
import vlm.image.getFullSizeOrThumbUrl
import vlm.image.getOriginSize
import vlm.image.getOriginThumbOrThumbUrl
import vlm.image.getRenderTypeName

/**
 * One media item of a VLM message in a list: its image (a video's cover), loaded when bound.
 */
class VlmItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val imageView = SimpleDraweeView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Shows [renderInfo]'s image: a big file shows its thumbnail, any other its full-size image.
     * Its original size goes to [onItemViewSize] at once, and to [onMoreImageSize] too when the
     * item sits in a video group; with no image, nothing shows and no size is told.
     */
    fun bind(
        position: Int,
        renderInfo: VlmRenderInfo?,
        isBigFile: Boolean?,
        onItemViewSize: ((position: Int, imageSize: Size) -> Unit)?,
        checkInVideoGroup: (() -> Boolean)?,
        onMoreImageSize: ((position: Int, maxImageSize: Size) -> Unit)?,
    ) {
        val image = renderInfo?.originData?.image
        if (image == null) {
            imageView.controller = null
            contentDescription = null
            return
        }
        contentDescription = getRenderTypeName(renderInfo)
        val size = getOriginSize(renderInfo)!!.let { Size(it[0], it[1]) }
        onItemViewSize?.invoke(position, size)
        if (checkInVideoGroup?.invoke() == true) onMoreImageSize?.invoke(position, size)
        val url = if (isBigFile == true) getOriginThumbOrThumbUrl(image) else getFullSizeOrThumbUrl(image)
        bindImage(imageView, renderInfo, url)
    }
}
