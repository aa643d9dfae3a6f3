/*
 * Builds a panel row that holds a label and a switch. create inflates the layout without attaching
 * it, then bind copies the item's enabled state, text and switch state onto the row and sends
 * switch clicks to the listener.
 */
package renvilix.panel.switchitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.common.widgets.item.ItemViewFactory
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelItem
import com.bytedance.ee.bear.renvilix.panel.PanelItemListener
import com.norriren.component.universe_design.udswitch.UDSwitch
import view.ApiProxy

class SwitchItemBinder : ItemViewFactory {

    override fun bind(view: View, item: RenvilixPanelItem, listener: PanelItemListener?) {
        // A view that is not a ViewGroup is left unchanged.
        val itemView = (view as? ViewGroup) ?: return

        val leftTextView = itemView.findViewById<TextView>(R.id.left_text)
        leftTextView?.let {
            // A null enable counts as disabled, so both the label and the switch grey out.
            it.isEnabled = item.enable == true
            it.text = item.leftText.orEmpty()
        }

        val switchButton = itemView.findViewById<UDSwitch>(R.id.button)
        switchButton?.let {
            it.isEnabled = item.enable == true
            it.isChecked = item.isSwitchOn == true
            // Each bind sets a new click listener, so a reused row reports its current item's id.
            it.setOnClickListener(ItemClickListener(listener, item))
        }
    }

    override fun create(parent: ViewGroup): View {
        return ApiProxy.inflateView(LayoutInflater.from(parent.context), R.layout.common_panel_switch_item, parent, false)
    }
}
