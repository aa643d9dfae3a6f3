/*
 * Menu entry whose click asks the web menu's dependency to reload the page.
 */
package menu

import android.util.Pair
import com.bytedance.ee.menu.base.WebMenuItem
import com.ss.android.lark.R

/** Web page menu: loads the page again. */
class RefreshItem : WebMenuItem(ITEM.first, ITEM.second, R.string.web_menu_refresh, R.drawable.ud_icon_refresh_outlined) {
    companion object {
        @JvmField
        val ITEM = Pair("refresh", 4)
    }

    init {
        // With no dependency the click does nothing.
        clickListener = android.view.View.OnClickListener { dependency?.reload() }
    }

    override fun getItemKey() = "refresh"
}
