/*
 * Lazily inflates the minutes status area, an icon plus a text, from a ViewStub under rootView and
 * toggles its visibility. show inflates on first use and makes both the container and the text
 * visible. hideText leaves only the icon showing until the next show or showText. release hides
 * the area and clears the references, so a later show looks the views up again.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.LineHeightTextView

/**
 * 状态区妙记中
 */
class MinutesAreaHolder(private var rootView: View?, private val fromResidentHolder: Boolean) {
    private var container: View? = null
    private var icon: AppCompatImageView? = null
    private var text: LineHeightTextView? = null

    /**
     * Runs only while container is null. The resident variant resizes the icon to 16dp and sets
     * the text to 14sp with 17dp line height and 4dp left padding.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.minutes_view_stub))
            container = rootView?.findViewById(R.id.minutes_area)
            icon = rootView?.findViewById(R.id.minutes_icon)
            text = rootView?.findViewById(R.id.minutes_text)
            if (fromResidentHolder) {
                icon?.let {
                    it.layoutParams.width = VcCommonUtils.dpToPxInt(16)
                    it.layoutParams.height = VcCommonUtils.dpToPxInt(16)
                }
                text?.let {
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
        icon = null
        text = null
    }

    /**
     * Returns null before the first show and after release.
     */
    fun getContainer(): View? = container

    fun hideContainer() {
        container?.visibility = View.GONE
    }

    fun hideText() {
        text?.visibility = View.GONE
    }

    /**
     * Acts only on inflated views, so a call before the first show does nothing.
     */
    fun applyTheme() {
        icon?.drawable?.let {
            it.setTint(VcCommonUtils.getColor(R.color.icon_n2))
        }
        text?.setTextColor(VcCommonUtils.getColor(R.color.text_title))
    }

    fun showText() {
        text?.visibility = View.VISIBLE
    }

    fun show() {
        ensureInflated()
        container?.visibility = View.VISIBLE
        showText()
    }

}
