/*
 * Guards each pixel-copy request: it reports the call to CallInterceptor with the token and an API
 * label, then passes it to the PixelCopyHook registered under getName(), or to DefaultPixelCopy
 * when none is registered.
 */
package pixelcopy

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.Window
import app.security2.PsdaContext
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import sensitive.api.guard.CallInterceptor
import galbetra.GalbeTraSupervisor

object PixelCopyHookProxy : PixelCopyHook {
    /**
     * Runs on every call, so a later registration takes effect; an entry that is not a
     * PixelCopyHook falls back to a new DefaultPixelCopy.
     */
    private fun resolveDelegate(): PixelCopyHook {
        val entry = GalbeTraSupervisor.getEntry(getName())
        return if (entry is PixelCopyHook) {
            entry
        } else {
            DefaultPixelCopy()
        }
    }

    @Throws(SensitiveAPIException::class)
    override fun requestPixelCopy(
        window: Window,
        dstRect: Rect?,
        dest: Bitmap,
        listener: PixelCopy.OnPixelCopyFinishedListener,
        dstHandler: Handler,
        token: Token
    ) {
        // If beforeCall throws, the request never reaches the delegate.
        CallInterceptor.beforeCall(
            token,
            PsdaContext(
                listOf("android.view.PixelCopy#request()")
            )
        )
        resolveDelegate().requestPixelCopy(window, dstRect, dest, listener, dstHandler, token)
    }
}
