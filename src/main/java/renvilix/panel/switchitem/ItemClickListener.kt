/*
 * Turns a view click into a panel callback that carries the item's id.
 */
package renvilix.panel.switchitem

import android.view.View
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelItem
import com.bytedance.ee.bear.renvilix.panel.PanelItemListener

internal class ItemClickListener(
    private val listener: PanelItemListener?,
    private val item: RenvilixPanelItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null id is sent as empty text; with no listener, the click is ignored.
        listener?.onItemClick(item.id.orEmpty())
    }
}
