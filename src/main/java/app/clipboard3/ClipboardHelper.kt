package app.clipboard3

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import com.bytedance.supervisor.token.Token

/** Copies text to the system clipboard (registered at the start, AppModules.all). */
class ClipboardHelper(private val context: Context) {
    /**
     * Puts [text] on the clipboard as plain text; [sensitive] marks the clip so the system keeps it
     * out of previews. [token] names the call site. Gives whether the clip was put.
     */
    fun copyText(text: String?, sensitive: Boolean, token: Token): Boolean {
        val manager = context.getSystemService(ClipboardManager::class.java) ?: return false
        val clip = ClipData.newPlainText(token.id, text)
        if (sensitive) {
            clip.description.extras = PersistableBundle().apply { putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true) }
        }
        return try {
            manager.setPrimaryClip(clip)
            true
        } catch (e: RuntimeException) {
            false
        }
    }
}
