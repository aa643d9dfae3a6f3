/*
 * Lazily inflates a locked-meeting status area, an icon plus a text, from a ViewStub under
 * rootView and toggles its visibility. show inflates on first use and makes both the container and
 * the text visible. hideText leaves the container showing only the icon until the next show or
 * showText. release hides the area and clears the references, so a later show looks the views up
 * again.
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
 * 状态区会议已锁定
 */
class LockAreaHolder(private var rootView: View?, private val fromResidentHolder: Boolean) {
    private var container: View? = null
    private var icon: AppCompatImageView? = null
    private var text: LineHeightTextView? = null

    /**
     * Runs only while container is null. The resident variant resizes the icon to 16dp and sets
     * the text to 14sp with 17dp line height and 4dp left padding.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.lock_view_stub))
            container = rootView?.findViewById(R.id.lock_area)
            icon = rootView?.findViewById(R.id.lock_icon)
            text = rootView?.findViewById(R.id.lock_tv)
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

    fun hideContainer() {
        container?.visibility = View.GONE
    }

    fun hideText() {
        text?.visibility = View.GONE
    }

    /**
     * Only already inflated views are themed, so a call before the first show has no effect.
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
