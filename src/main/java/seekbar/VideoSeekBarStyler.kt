/*
 * Restyles a SeekBar around a touch drag and snaps its secondary progress to stored ranges.
 * Starting a touch sets the dragging bar height and the larger thumb, and stopping restores the
 * normal height and the smaller thumb. Compact mode picks the other thumb family. While the user
 * moves the thumb, a progress inside a stored range marks that range as buffered and vibrates once
 * per newly entered range.
 */
package seekbar

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.widget.SeekBar
import app.drawable4.DrawableStyles
import com.norriren.component.universe_design.icon.UDIconUtils
import com.ss.android.lark.mm.module.player.videotoolbar.MmSimpleVideoToolbar
import com.ss.android.lark.mm.utils.AudioSender

open class VideoSeekBarStyler(
    private val iconResId: Int,
    private val isCompactMode: Boolean
) : SeekBar.OnSeekBarChangeListener {

    private val bufferBarList = mutableListOf<IntRange>()
    /**
     * Range index that last caused a vibration, so moving within one range vibrates only once; -1
     * means none yet.
     */
    private var lastVibratedIndex = -1


    /**
     * Replaces the ranges rather than appending; an empty list turns off snapping and vibration.
     */
    fun setBufferBarList(ranges: List<IntRange>) {
        bufferBarList.clear()
        bufferBarList.addAll(ranges)
    }

    fun applyNormalThumb(context: Context, seekBar: SeekBar, isDragging: Boolean) {
        if (isDragging) {
            applySeekbarViewInfo(MmSimpleVideoToolbar.draggingBarHeight,context, seekBar)
            seekBar.thumb = DrawableStyles.colorfulBlueRipple22()
        } else {
            applySeekbarViewInfo(MmSimpleVideoToolbar.normalBarHeight,context, seekBar)
            seekBar.thumb = DrawableStyles.colorfulBlueRipple12()
        }
    }

    fun applyCompactThumb(context: Context, seekBar: SeekBar, isDragging: Boolean) {
        if (isDragging) {
            applySeekbarViewInfo(MmSimpleVideoToolbar.draggingBarHeight,context, seekBar)
            seekBar.thumb = DrawableStyles.mmAiIconRipple22()
        } else {
            applySeekbarViewInfo(MmSimpleVideoToolbar.normalBarHeight,context, seekBar)
            seekBar.thumb = DrawableStyles.mmAiIconRipple12()
        }
    }

    // resizes the bar and the three layers of its progress drawable to the given height
    private fun applySeekbarViewInfo(barH: Int, context: Context, seekBar: SeekBar) {
        // LayerDrawable.setLayerHeight needs API 23, so older devices keep their current bar size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val lp = seekBar.layoutParams
            // Padding is added so the bar itself stays barH tall, e.g. padding 8 + 8 with barH 4
            // gives 20.
            lp.height = seekBar.paddingTop + barH + seekBar.paddingBottom
            seekBar.layoutParams = lp

            // The icon must be a LayerDrawable with at least three layers for the cast and the
            // three setLayerHeight calls.
            val icon = UDIconUtils.getIconDrawable(context, iconResId) as LayerDrawable
            icon.setLayerHeight(0, barH)
            icon.setLayerHeight(1, barH)
            icon.setLayerHeight(2, barH)
            seekBar.progressDrawable = icon
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // The first matching range wins: with ranges 0..10 and 20..40, progress 25 gives index
            // 1 and secondary progress 40.
            val index = bufferBarList.indexOfFirst { it.contains(progress) }
            if (index != -1) {
                seekBar.secondaryProgress = bufferBarList[index].last
                if (lastVibratedIndex != index) {
                    lastVibratedIndex = index
                    AudioSender(seekBar.context).vibrate(20L)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        if (isCompactMode)  applyCompactThumb(seekBar.context, seekBar, isDragging = true) else applyNormalThumb(seekBar.context, seekBar, isDragging = true)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (isCompactMode)  applyCompactThumb(seekBar.context, seekBar, isDragging = false) else applyNormalThumb(seekBar.context, seekBar, isDragging = false)
    }

    companion object
}
