/*
 * Shows a meeting time-limit label, inflating its view stub on the first show() and reformatting
 * the text only when the minute count changes. The text is the localized minutes string with
 * "number" replaced by the count, wrapped in parentheses. reset() forgets the views so the next
 * show() inflates and styles them again.
 */
package vc.inmeeting.statusbar

import android.view.View
import android.widget.TextView
import com.ss.android.lark.utils.UIHelper
import com.ss.android.vc.R
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewUtils2

/**
 * 会议时长限制区域的 Holder
 */
class TimeLimitHolder(private var rootView: View?, private val isPadStyle: Boolean) {
    private var timeLimitArea: View? = null
    private var timeLimitText: TextView? = null
    /**
     * Last count written into the label, compared in updateMinutes() to skip redundant formatting.
     */
    private var minutes: Int = 0

    fun reset() {
        hide()
        timeLimitArea = null
        timeLimitText = null
    }

    fun hide() {
        timeLimitArea?.visibility = View.GONE
    }

    private fun updateMinutes(minutes: Int) {
        // The first call always writes the text, whatever this.minutes holds, and applies the pad
        // style only here. For example, show(30) followed by show(30) formats once, while a later
        // show(25) formats again.
        if (timeLimitArea == null) {
            ViewUtils2.inflateViewStub(rootView?.findViewById(R.id.stub_time_limit))
            timeLimitArea = rootView?.findViewById(R.id.time_limit_area)
            timeLimitText = rootView?.findViewById(R.id.time_limit_tv)
            timeLimitText?.text = "(${UIHelper.mustacheFormat(R.string.View_G_NumberMinutes, "number", minutes.toString())})"
            this.minutes = minutes

            if (isPadStyle) {
                timeLimitText?.textSize = 14f
                timeLimitText?.setTextColor(VcCommonUtils.getColor(com.ss.android.vc.R.color.text_title))
            }
        } else if (minutes != this.minutes) {
            timeLimitText?.text = "(${UIHelper.mustacheFormat(R.string.View_G_NumberMinutes, "number", minutes.toString())})"
            this.minutes = minutes
        }
    }

    fun show(minutes: Int) {
        updateMinutes(minutes)
        timeLimitArea?.visibility = View.VISIBLE
    }
}
