/*
 * Passes a pixel-copy request to the platform PixelCopy.request after a HookChain gets the chance
 * to intercept it. requestPixelCopy drops the token and calls requestPixelCopyNative. That method
 * gives the chain the owner class, method name, argument array, return type and JVM descriptor. If
 * the chain reports the call as intercepted, the platform request is skipped.
 */
package pixelcopy

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.Window
import api.hook.HookChain
import api.hook.HookContext
import com.bytedance.supervisor.token.Token

class DefaultPixelCopy : PixelCopyHook {
    override fun requestPixelCopy(
        window: Window,
        dstRect: Rect?,
        dest: Bitmap,
        listener: PixelCopy.OnPixelCopyFinishedListener,
        dstHandler: Handler,
        token: Token
    ) {
        requestPixelCopyNative(window, dstRect, dest, listener, dstHandler)
    }

    private fun requestPixelCopyNative(
        `window`: Window,
        `dstRect`: Rect?,
        `dest`: Bitmap,
        `listener`: PixelCopy.OnPixelCopyFinishedListener,
        `dstHandler`: Handler
    ): Unit {
        // The descriptor must match the order of the argument array: Window, Rect, Bitmap,
        // listener, Handler, returning void.
        if(HookChain().intercept(
                102104,
                "android/view/PixelCopy",
                "request",
                PixelCopy::class.java,
                arrayOf(`window`, `dstRect`, `dest`, `listener`, `dstHandler`),
                "void",
                HookContext(
                    false,
                    "(Landroid/view/Window;Landroid/graphics/Rect;Landroid/graphics/Bitmap;Landroid/view/PixelCopy\$OnPixelCopyFinishedListener;Landroid/os/Handler;)V",
                    "-2976699244301175712"
                )
            ).isIntercepted()
        ) return
        return PixelCopy.request(`window`, `dstRect`, `dest`, `listener`, `dstHandler`)
    }
}
