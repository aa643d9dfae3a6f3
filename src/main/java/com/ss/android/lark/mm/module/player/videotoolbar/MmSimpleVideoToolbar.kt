/*
 * Wraps one SeekBar in a frame with 8 dp padding and hands its change events to a
 * VideoSeekBarStyler. The styler also receives the highlighted ranges, and it sets the thumb,
 * compact or normal, once at construction.
 */
package com.ss.android.lark.mm.module.player.videotoolbar

import android.content.Context
import android.content.res.Resources
import android.widget.FrameLayout
import android.widget.SeekBar
import com.ss.android.lark.R
import seekbar.VideoSeekBarStyler

/**
 * The minutes' simple video toolbar: a seek bar whose highlighted ranges snap the secondary
 * progress while dragged, thin at rest and taller while dragged ([VideoSeekBarStyler]); the
 * compact form wears the AI thumb.
 */
class MmSimpleVideoToolbar @JvmOverloads constructor(
    context: Context,
    isCompactMode: Boolean = false,
) : FrameLayout(context) {
    val seekBar = SeekBar(context)
    val styler = VideoSeekBarStyler(R.drawable.mm_video_seekbar_progress, isCompactMode)

    init {
        // 8 dp converted to px and truncated: at density 2.75 that is 22 px.
        val padding = (8 * resources.displayMetrics.density).toInt()
        seekBar.setPadding(padding, padding, padding, padding)
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(styler)
        if (isCompactMode) styler.applyCompactThumb(context, seekBar, false)
        else styler.applyNormalThumb(context, seekBar, false)
    }

    /** The highlighted ranges, in progress units. */
    fun setHighlightRanges(ranges: List<IntRange>) = styler.setBufferBarList(ranges)

    companion object {
        // Read from the system resources, so the heights follow the device density rather than a
        // context's. At density 2.75 the bar is 11 px at rest and 22 px while dragged.
        private val density get() = Resources.getSystem().displayMetrics.density

        /** The bar's height at rest, in px. */
        val normalBarHeight: Int get() = (4 * density).toInt()

        /** The bar's height while dragged, in px. */
        val draggingBarHeight: Int get() = (8 * density).toInt()
    }
}
