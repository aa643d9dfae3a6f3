/*
 * Sizes a menu item's image view to a square, then sets a drawable built from the header's icon
 * resource, tinted with a colour chosen by whether the item is enabled.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu.view.icon

import android.widget.ImageView
import com.norriren.component.universe_design.icon.UDIconUtils
import com.obralix.lark.platform.component.widgetbizpopmenu.R
import com.norriren.framework.utils.UIUtils
import menu.popup.MenuItem2

/** Puts a menu item's icon into its image view, at a square size, tinted by the item's state. */
object MenuIconLoader {
    fun loadIcon(header: MenuItem2.Header, imageView: ImageView, size: Int, enabled: Boolean) {
        // If the view has no layout params yet, nothing is resized and only the drawable is set.
        imageView.layoutParams?.let {
            it.width = size
            it.height = size
        }
        val context = imageView.context
        val color = UIUtils.getColor(context, if (enabled) R.color.icon_n3 else R.color.icon_disabled)
        imageView.setImageDrawable(UDIconUtils.getIconDrawable(context, header.iconRes, color))
    }
}
