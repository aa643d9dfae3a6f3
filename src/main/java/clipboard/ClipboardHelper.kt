package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import com.ss.android.lark.log.Log

/**
 * Clipboard writes through the privacy-sensitive data access check: each names the [Token] of the
 * feature asking; a write without a token's id is refused with [SensitiveAPIException].
 */
object ClipboardHelper {
    private const val TAG = "ClipboardHelper"

    @JvmStatic
    @Throws(SensitiveAPIException::class)
    fun setPrimaryClip(clipboard: ClipboardManager, clip: ClipData, token: Token) {
        if (token.id.isNullOrBlank()) throw SensitiveAPIException(-1, "clipboard write without a token")
        Log.i(TAG, "setPrimaryClip for ${token.id}")
        clipboard.setPrimaryClip(clip)
    }
}
