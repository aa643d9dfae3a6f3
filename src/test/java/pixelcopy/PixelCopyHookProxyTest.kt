/*
 * Checks that PixelCopyHookProxy passes a pixel-copy request to the hook registered under the
 * "pixelcopy" key in GalbeTraSupervisor. The test registers a hook that records its window and
 * token and reports success at once, then calls the proxy. It expects exactly one call carrying
 * the same window and token, and the success code handed back through the listener.
 */
package pixelcopy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.Window
import com.bytedance.supervisor.token.Token
import galbetra.GalbeTraSupervisor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PixelCopyHookProxyTest {
    @After
    fun tearDown() = GalbeTraSupervisor.unregister("pixelcopy")

    @Test
    fun aRegisteredHookTakesTheCopyAfterTheGuardLetsItThrough() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val window = controller.get().window
        val calls = mutableListOf<Pair<Window, Token>>()
        GalbeTraSupervisor.register("pixelcopy", object : PixelCopyHook {
            override fun requestPixelCopy(
                window: Window, dstRect: Rect?, dest: Bitmap,
                listener: PixelCopy.OnPixelCopyFinishedListener, dstHandler: Handler, token: Token,
            ) {
                calls += window to token
                // The hook answers on the calling thread, so result is already set when
                // requestPixelCopy returns and no looper idling is needed.
                listener.onPixelCopyFinished(PixelCopy.SUCCESS)
            }
        })
        val token = Token("screenshot")
        var result = -1
        PixelCopyHookProxy.requestPixelCopy(
            window, null, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
            { result = it }, Handler(Looper.getMainLooper()), token,
        )
        assertEquals(1, calls.size)
        assertSame(window, calls[0].first)
        assertSame(token, calls[0].second)
        assertEquals(PixelCopy.SUCCESS, result)
        // Runs the activity through the rest of its lifecycle so it is not left open after the
        // test.
        controller.pause().stop().destroy()
    }
}
