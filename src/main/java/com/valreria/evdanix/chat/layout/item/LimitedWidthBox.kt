/*
 * A bubble box that caps its measured width at a fraction of the screen width, chosen by the
 * share-picture and select modes. Freezing it with setupDisableUpdateBoxWidth makes updateWidth do
 * nothing until it is unfrozen.
 */
package com.valreria.evdanix.chat.layout.item

import android.content.Context
import app.menu5.ClickTarget

/**
 * A message box whose width is limited to a share of the screen: the whole width while a picture
 * is shared, less while messages are being selected (room for the check box), else [NORMAL_SHARE].
 */
class LimitedWidthBox(context: Context) : BaseBubbleLayout(context), ClickTarget {
    private var disableUpdateBoxWidth = false

    /** The widest the box may be now, in pixels. */
    var maxBoxWidth: Int = widthFor(NORMAL_SHARE)
        private set

    fun updateWidth(sharePicMode: Boolean, selectMode: Boolean) {
        if (disableUpdateBoxWidth) return
        // Share-picture mode wins over select mode; on a 1080 px screen, for example, the cap is
        // 1080, 756 in select mode, or 864 otherwise.
        maxBoxWidth = widthFor(
            when {
                sharePicMode -> 1f
                selectMode -> SELECT_SHARE
                else -> NORMAL_SHARE
            }
        )
        requestLayout()
    }

    /** Keeps the box at its width (while a message is being shared). */
    fun setupDisableUpdateBoxWidth(disable: Boolean) {
        disableUpdateBoxWidth = disable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        // When the parent sets no limit, the box gets AT_MOST its max; otherwise the parent's size
        // is cut down to the max and the parent's mode is kept.
        val limited = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            MeasureSpec.makeMeasureSpec(maxBoxWidth, MeasureSpec.AT_MOST)
        } else {
            MeasureSpec.makeMeasureSpec(minOf(size, maxBoxWidth), MeasureSpec.getMode(widthMeasureSpec))
        }
        super.onMeasure(limited, heightMeasureSpec)
    }

    /**
     * Uses the display width, not the parent's width, so the cap is the same in any container; the
     * result is truncated.
     */
    private fun widthFor(share: Float): Int = (resources.displayMetrics.widthPixels * share).toInt()

    companion object {
        const val NORMAL_SHARE = 0.8f
        const val SELECT_SHARE = 0.7f
    }
}
