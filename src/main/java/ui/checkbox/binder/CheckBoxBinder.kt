/*
 * Applies a ToggleState to a UDCheckBox through one shared instance, DEFAULT: bind either shows
 * and configures the box or hides it when it is not visible, and unbind hides it.
 */
package ui.checkbox.binder

import android.view.View
import ui.binder.ViewBinder
import com.norriren.component.universe_design.checkbox.UDCheckBox
import searchui.ToggleState

/**
 * 单复选框 Binder
 */
class CheckBoxBinder private constructor() : ViewBinder<UDCheckBox, ToggleState> {

    companion object {
        val DEFAULT = InstanceHolder.getInstance()
    }

    /**
     * The private constructor makes this holder's instance the only one.
     */
    private object InstanceHolder {
        private val INSTANCE = CheckBoxBinder()
        fun getInstance() = INSTANCE
    }

    override fun bind(view: UDCheckBox, state: ToggleState) {
        if (state.visible) {
            view.visibility = View.VISIBLE
            view.isEnabled = state.enabled
            view.isChecked = state.checked
            // A selected state switches the style to radio; otherwise it stays a checkbox.
            view.type = if (state.selected) {
                UDCheckBox.CheckBoxType.RADIO
            } else {
                UDCheckBox.CheckBoxType.CHECK_BOX
            }
        } else {
            view.visibility = View.GONE
        }
    }

    override fun unbind(view: UDCheckBox) {
        view.visibility = View.GONE
    }
}
