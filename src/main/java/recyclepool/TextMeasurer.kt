/*
 * Fills process-wide icon sizes and a space width once, on the first instance, using -1 as the
 * unset marker.
 */
package recyclepool

import android.content.Context
import android.text.TextPaint
import com.bytedance.ee.util.ui.ScreenUtils

class TextMeasurer(context: Context, private val paint: TextPaint) {
    companion object {
        private var iconSize = -1
        private var iconSizeAlias = -1
        private var largeIconSize = -1
        private var spaceWidth = 0f
    }

    private val contextHolder = ContextHolder(context)

    private val padding = ScreenUtils.dpToPx(4)
    init {
        initMetrics()
    }
    private fun initMetrics() {
        if (iconSize == -1) {
            iconSize = ScreenUtils.dpToPx(20)
            iconSizeAlias = iconSize
            // Measured with the first instance's paint; later instances with other paints reuse
            // this value.
            spaceWidth = paint.measureText(" ")
            largeIconSize = ScreenUtils.dpToPx(24)
        }
    }
}
