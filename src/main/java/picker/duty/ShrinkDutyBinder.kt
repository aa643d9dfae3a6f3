/*
 * Fills a two-part line of duty text and section text, hiding each empty part and hiding the whole
 * view when both parts are empty.
 */
package picker.duty

import android.view.View
import com.ss.android.lark.picker.base.view.ShrinkDutyView
import searchui.DualTextItem
import ui.binder.ViewBinder

/**
 * 工作描述相关，没有会屏蔽所有字段
 */
object ShrinkDutyBinder : ViewBinder<ShrinkDutyView, DualTextItem> {

    override fun bind(view: ShrinkDutyView, data: DualTextItem) {
        // The view starts hidden with the divider shown. Either non-empty text makes the view
        // visible, and either empty text hides the divider, so the divider shows only when both
        // are present. For example, duty "Engineer" with an empty section gives a visible view
        // showing the duty alone, with no divider.
        view.visibility = View.GONE
        view.setDividerVisibility(View.VISIBLE)
        if (data.secondDisplayText.isNullOrEmpty()) {
            view.setSectionVisibility(View.GONE)
            view.setDividerVisibility(View.GONE)
            view.setSection("")
        } else {
            view.setSectionVisibility(View.VISIBLE)
            view.visibility = View.VISIBLE
            view.setSection(data.secondDisplayText)
        }
        if (data.firstDisplayText.isNullOrEmpty()) {
            view.setDutyVisibility(View.GONE)
            view.setDividerVisibility(View.GONE)
            view.setDuty("")
        } else {
            view.setDutyVisibility(View.VISIBLE)
            view.visibility = View.VISIBLE
            view.setDuty(data.firstDisplayText)
        }
        data.firstDisplayColor?.let { view.setTextColor(it) }
        // The second color is the section's, over the first color set on the whole line.
        data.secondDisplayColor?.let { view.setSectionTextColor(it) }
    }

    override fun unbind(view: ShrinkDutyView) {
        view.visibility = View.GONE
    }
}
