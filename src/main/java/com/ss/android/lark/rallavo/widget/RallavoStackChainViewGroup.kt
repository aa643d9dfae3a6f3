/*
 * Chooses between a stacked and a centred layout from the window's smallest width and the set
 * Style, and caps the measured width in centred mode. The mode is worked out at construction, on
 * setStyle and on each configuration change. A switch requests a new layout and tells the listener
 * the new value. Two swipe flags are stored separately and read together.
 */
package com.ss.android.lark.rallavo.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.lark.api.ui.EnabledListener

/**
 * The sheet of a responsive container. On a narrow window it stacks from the bottom over the full
 * width; on a wide one (600dp and more) it is in center mode, no wider than [CENTER_MAX_WIDTH_DP]
 * and centred. The listener hears each switch of the mode.
 */
class RallavoStackChainViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class Style { STACK, FULL_SCREEN }

    private var style = Style.STACK
    private var styleChangeListener: EnabledListener? = null
    private var swipeToDismissDisabled = false
    private var swipeToDismissDisabledV2 = false

    /**
     * Initialised after style, so wide sees STACK here; the listener isn't told of this first
     * value.
     */
    var isCenterMode: Boolean = wide(resources.configuration)
        private set

    fun setStyle(style: Style) {
        this.style = style
        updateMode(resources.configuration)
    }

    fun setRallavoStackStyleChangeListener(listener: EnabledListener?) {
        styleChangeListener = listener
    }

    fun setSwipeToDismissDisabled(disabled: Boolean) {
        swipeToDismissDisabled = disabled
    }

    fun setSwipeToDismissDisabledV2(disabled: Boolean) {
        swipeToDismissDisabledV2 = disabled
    }

    /** Whether a swipe may not close the sheet. */
    fun isSwipeToDismissDisabled(): Boolean = swipeToDismissDisabled || swipeToDismissDisabledV2

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMode(newConfig)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        if (isCenterMode) {
            // Converts dp to px: at density 3, 540dp is 1620px. A wider offer is replaced by
            // exactly 1620px, and narrower offers pass unchanged.
            val max = (CENTER_MAX_WIDTH_DP * resources.displayMetrics.density).toInt()
            if (MeasureSpec.getSize(widthMeasureSpec) > max) widthSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    /**
     * FULL_SCREEN never centres; STACK centres from a smallestScreenWidthDp of 600, so a 599dp
     * window stays stacked.
     */
    private fun wide(config: Configuration) = style == Style.STACK && config.smallestScreenWidthDp >= CENTER_MIN_WIDTH_DP

    private fun updateMode(config: Configuration) {
        val center = wide(config)
        // A call with an unchanged result does nothing, so the listener hears only real switches.
        if (center != isCenterMode) {
            isCenterMode = center
            requestLayout()
            styleChangeListener?.onEnabledChanged(center)
        }
    }

    companion object {
        const val CENTER_MIN_WIDTH_DP = 600
        const val CENTER_MAX_WIDTH_DP = 540
    }
}
