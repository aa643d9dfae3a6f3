/*
 * Sends a share either to the clipboard or to the system chooser, and returns whether anything
 * went out.
 */
package shareaction

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType

/**
 * Hands a share to its channel from the activity: a copy-link share puts the link on the clipboard;
 * every other channel goes out as a text share through the system's chooser. False when the activity
 * is gone or there is nothing to send.
 */
object ActionTarget {
    @JvmStatic
    fun canShare(activity: Activity?, content: ShareContent?): Boolean {
        // A finishing activity or a missing content returns false before anything is touched.
        if (activity == null || activity.isFinishing || content == null) return false
        if (content.shareChanelType == ShareChannelType.COPY_LINK) {
            // A null or empty link returns false and leaves the clipboard as it was.
            val link = content.targetUrl?.takeIf { it.isNotEmpty() } ?: return false
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
            // The clip's label is the title, or an empty string when there is none.
            clipboard.setPrimaryClip(ClipData.newPlainText(content.title ?: "", link))
            return true
        }
        // Null, empty and repeated parts are dropped: text x with link y sends x and y on two
        // lines, and text equal to the link sends it once.
        val text = listOfNotNull(content.text, content.targetUrl).filter { it.isNotEmpty() }.distinct()
        if (text.isEmpty()) return false
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, content.title)
            .putExtra(Intent.EXTRA_TEXT, text.joinToString("\n"))
        activity.startActivity(Intent.createChooser(send, content.title))
        return true
    }
}
