/*
 * Stacks a full-size, center-cropped preview with a small reselect icon pinned to the top end
 * corner. preview is private and only showBitmap sets its image, so curBitmap always matches what
 * is shown. curState is a flow the component writes, and the view itself never reads it.
 */
package com.valreria.uaigc.createpage.component.mediaselector.imageselector

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import attachment.AttachmentUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The image selector's view: the picked picture ([curBitmap]), the upload's state ([curState]) and,
 * when allowed, the icon to pick another picture.
 */
class ImageSelectorView(context: Context) : FrameLayout(context) {
    private val preview = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val reselectIcon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_rotate)
        // Stays hidden until setEnableShowReselectIcon(true).
        visibility = GONE
    }

    val curState = MutableStateFlow<AttachmentUiState>(AttachmentUiState.Empty)

    var curBitmap: Bitmap? = null
        private set

    init {
        addView(preview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 20 dp converted to pixels, so a density of 3.0 gives 60 px.
        val iconSize = (resources.displayMetrics.density * 20).toInt()
        addView(reselectIcon, LayoutParams(iconSize, iconSize, Gravity.TOP or Gravity.END))
    }

    fun setEnableShowReselectIcon(enable: Boolean) {
        reselectIcon.visibility = if (enable) VISIBLE else GONE
    }

    fun showBitmap(bitmap: Bitmap?) {
        curBitmap = bitmap
        preview.setImageBitmap(bitmap)
    }
}
