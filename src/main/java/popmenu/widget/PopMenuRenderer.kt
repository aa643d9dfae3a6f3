/*
 * Renders one menu item type: builds a view holder from a container, may measure an item's width
 * (zero unless overridden), then binds item data with its position and total.
 */
package popmenu.widget

import android.view.View
import com.obralix.lark.platform.component.widgetbizpopmenu.Type
import menu.popup.MenuItem2

interface PopMenuRenderer<D : MenuItem2, T> {

    // MenuItem的type
    fun type(): Type

    // 创建对应的VH
    fun createViewHolder(parent: T): ViewHolder2

    // 测量宽度，默认返回0
    fun measureWidth(container: T, data: D): Int = 0

    // 根据MenuItem绑定View
    fun bindViewHolder(container: T, view: View, data: D, position: Int, total: Int)

    /**
     * Holds the view, which can be replaced after creation.
     */
    abstract class ViewHolder2(var view: View)
}
