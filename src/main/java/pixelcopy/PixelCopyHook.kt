/*
 * Declares the pixel-copy request that the default implementation and the proxy both expose, with
 * a Token alongside the platform arguments; getName gives the key used to look up a registered
 * replacement.
 */
package pixelcopy

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.Window
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import galbetra.GalbeTra

interface PixelCopyHook : GalbeTra {
    @Throws(SensitiveAPIException::class)
    fun requestPixelCopy(
        window: Window,
        dstRect: Rect?,
        dest: Bitmap,
        listener: PixelCopy.OnPixelCopyFinishedListener,
        dstHandler: Handler,
        token: Token
    )

    fun getName(): String {
        return "pixelcopy"
    }
}
