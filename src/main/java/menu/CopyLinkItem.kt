/*
 * Menu entry whose click copies the current page's address to the clipboard as plain text labeled
 * url, then shows a short toast; ITEM's pair is what is passed to WebMenuItem.
 */
package menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Pair
import android.widget.Toast
import com.bytedance.ee.menu.base.WebMenuItem
import com.ss.android.lark.R

/** Web page menu: copies the page's address to the clipboard. */
class CopyLinkItem : WebMenuItem(ITEM.first, ITEM.second, R.string.web_menu_copy_link, R.drawable.ud_icon_link_copy_outlined) {
    companion object {
        @JvmField
        val ITEM = Pair("copy_link", 3)
    }

    init {
        clickListener = android.view.View.OnClickListener { copyLink() }
    }

    override fun getItemKey() = "copy_link"

    private fun copyLink() {
        val activity = dependency?.activity ?: return
        val url = dependency.url
        // With no host activity, or with a null or empty address, nothing is copied and no toast
        // appears.
        if (url.isNullOrEmpty()) return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("url", url))
        Toast.makeText(activity, R.string.web_menu_link_copied, Toast.LENGTH_SHORT).show()
    }
}
