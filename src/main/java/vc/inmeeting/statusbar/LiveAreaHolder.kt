/*
 * Lazily inflates the live area, an icon plus an audience count text, from a ViewStub under
 * rootView, and shows or hides it. show inflates on first use and makes the container visible. It
 * then lets isLiveEnabled, fixed at construction, decide whether the count text is visible. Hide,
 * theme and text access only reach views already inflated, and release hides the area and clears
 * the references.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.LineHeightTextView

/**
 * 直播区域Holder，直播状态 + 当前观看人数。
 */
class LiveAreaHolder(
    private var rootView: View?,
    private val fromResidentHolder: Boolean,
    private val isLiveEnabled: Boolean
) {
    private var container: View? = null
    private var audienceText: LineHeightTextView? = null
    private var icon: AppCompatImageView? = null

    /**
     * The body runs once per inflation. In the resident variant the icon becomes 16dp square, and
     * the text gets 14sp size, 17dp line height and 4dp left padding.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.live_area_stub))
            container = rootView?.findViewById(R.id.live_area)
            icon = rootView?.findViewById(R.id.live_icon)
            audienceText = rootView?.findViewById(R.id.live_audience_number)
            if (fromResidentHolder) {
                icon?.let {
                    it.layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    it.layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                audienceText?.let {
                    it.textSize = 14f
                    it.setUXLineHeightInDp(17f)
                    it.setPadding(VcCommonUtils.dpToPxInt(4), 0, 0, 0)
                }
            }
        }
    }

    fun release() {
        hideContainer()
        container = null
        audienceText = null
        icon = null
    }

    fun getAudienceText(): TextView? = audienceText

    fun hideContainer() {
        container?.visibility = View.GONE
    }

    fun hideAudienceText() {
        audienceText?.visibility = View.GONE
    }

    /**
     * Tints the icon with the danger fill color. Does nothing before the first show.
     */
    fun applyTheme() {
        icon?.drawable?.let {
            it.setTint(VcCommonUtils.getColor(R.color.function_danger_fill_default))
        }
        audienceText?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
    }

    /** 控制直播观众数量的显隐 */
    fun updateAudienceVisibility() {
        if (isLiveEnabled) {
            audienceText?.visibility = View.VISIBLE
        } else {
            hideAudienceText()
        }
    }

    fun show() {
        ensureInflated()
        container?.visibility = View.VISIBLE
        updateAudienceVisibility()
    }

}
