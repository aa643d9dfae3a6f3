/*
 * Writes plain text to the clipboard and logs the calling feature's token. With no clipboard
 * manager, it logs an error and writes nothing.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import com.ss.android.lark.log.Log

/**
 * Clipboard writes that go through the privacy-sensitive data access (PSDA) check: each names the
 * token of the feature asking, which is logged with the write.
 */
object DevicePsdaUtils {
    private const val TAG = "DevicePsdaUtils"

    fun setText(clipboardManager: ClipboardManager?, text: String?, token: String) {
        if (clipboardManager == null) {
            Log.e(TAG, "no clipboard for $token")
            return
        }
        Log.i(TAG, "set clipboard text for $token")
        // A null text is written as an empty plain-text clip with no label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }
}
