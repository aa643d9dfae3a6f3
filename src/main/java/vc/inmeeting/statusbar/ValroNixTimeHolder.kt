/*
 * Lazily inflates a remaining-time area under rootView, with a tag-style background and a
 * fixed-character-width time text, and shows or hides it. show inflates on first use and makes
 * both the container and the time text visible. setEndTimeText writes into the time text only once
 * that view exists. release hides the area and drops both references.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.view.ViewStub
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewFragmentUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.common.widget.FixedCharWidthTimeTextView
import drawable.builder.neutralTagCorner

/**
 * 分组讨论剩余时间区
 */
class ValroNixTimeHolder(
    private var rootView: View?,
    private val isPadStyle: Boolean
) {
    private var container: View? = null
    private var endTimeView: FixedCharWidthTimeTextView? = null

    /**
     * isPadStyle picks the text style once, at inflation. The pad style also forces an 18dp height
     * on the time view.
     */
    private fun ensureInflated() {
        if (container == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById<ViewStub>(R.id.stub_breakout_room_time))
            container = rootView?.findViewById<View>(R.id.room_area)?.apply {
                background = neutralTagCorner()
            }
            endTimeView =
                rootView?.findViewById<FixedCharWidthTimeTextView>(R.id.room_end_time_left)?.apply {
                    if (isPadStyle) {
                        setTextStyle(R.style.PadBreakoutRoomsTimeStyle)
                        layoutParams = layoutParams.apply {
                            height = VcCommonUtils.dpToPxInt(18)
                        }
                    } else {
                        setTextStyle(R.style.MobileBreakoutRoomsTimeStyle)
                    }
                }
        }
    }

    fun release() {
        hideContainer()
        container = null
        endTimeView = null
    }

    fun hideContainer() {
        container?.visibility = View.GONE
    }

    /** 分组讨论剩余时间容器是否可见 */
    fun isContainerVisible(): Boolean {
        // Returns false before inflation and after release, as well as when the container is
        // hidden.
        return container != null && container?.visibility == View.VISIBLE
    }

    /**
     * A null text is shown as "00:00". Calls made before the first show are dropped, not stored.
     */
    fun setEndTimeText(text: String?) {
        endTimeView?.setAdaptiveWidthText(text ?: "00:00")
    }

    fun show() {
        ensureInflated()
        container?.visibility = View.VISIBLE
        endTimeView?.let { ViewFragmentUtils.setVisible(it) }
    }

}
