/*
 * Menu entry whose click sends the page address as plain text through the system chooser, titled
 * with the entry's own label.
 */
package menu

import android.content.Intent
import android.util.Pair
import com.bytedance.ee.menu.base.WebMenuItem
import com.ss.android.lark.R

/** Web page menu: shares the page's address (the system's share sheet picks the chat). */
class ShareToChatItem : WebMenuItem(ITEM.first, ITEM.second, R.string.web_menu_share_to_chat, R.drawable.ud_icon_share_outlined) {
    companion object {
        @JvmField
        val ITEM = Pair("share_to_chat", 2)
    }

    init {
        clickListener = android.view.View.OnClickListener { share() }
    }

    override fun getItemKey() = "share_to_chat"

    private fun share() {
        val activity = dependency?.activity ?: return
        val url = dependency.url
        // With no host activity or an empty address, no chooser is opened.
        if (url.isNullOrEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.web_menu_share_to_chat)))
    }
}
