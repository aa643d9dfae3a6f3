package ve.pixelcopy

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import com.ss.android.vesdk.VEGetFrameSettings
import com.ss.android.vesdk.camera.TECamera
import com.ss.android.vesdk.listener.VERetCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PixelCopyTest {
    private class Events : SurfaceCallback {
        val seen = mutableListOf<String>()
        override fun surfaceChanged(surface: Surface?, i: Int, i2: Int, i3: Int) {
            seen.add("changed ${i2}x$i3")
        }

        override fun surfaceCreated(surface: Surface?) {
            seen.add("created")
        }

        override fun surfaceDestroyed(surface: Surface?) {
            seen.add("destroyed")
        }
    }

    @Test
    fun aTextureViewsSurfaceReachesTheCallbacksAndItsEarlierListener() {
        val view = TextureView(RuntimeEnvironment.getApplication())
        val earlier = mutableListOf<String>()
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) { earlier.add("available") }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) { earlier.add("size") }
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true.also { earlier.add("destroyed") }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        val output = TextureSurfaceOutput(view)
        val events = Events()
        assertTrue(output.addListener(events))
        assertFalse(output.addListener(null))

        val texture = SurfaceTexture(0)
        output.onSurfaceTextureAvailable(texture, 720, 1280)
        assertEquals(720 to 1280, output.width to output.height)
        output.onSurfaceTextureSizeChanged(texture, 720, 1280)
        assertFalse(output.changed)
        output.onSurfaceTextureSizeChanged(texture, 1280, 720)
        assertTrue(output.changed)
        assertTrue(output.onSurfaceTextureDestroyed(texture))

        assertEquals(listOf("created", "changed 720x1280", "changed 1280x720", "destroyed"), events.seen)
        assertEquals(listOf("available", "size", "size", "destroyed"), earlier)
        assertTrue(output.removeListener(events))
    }

    @Test
    fun pixelCopyServesOnlyPlainImmediateBitmapGrabs() {
        val plain = VEGetFrameSettings.Builder().build()
        assertEquals(0, PixelCopyFrameCopier.checkSupport(plain))
        assertEquals(-1, PixelCopyFrameCopier.checkSupport(VEGetFrameSettings.Builder().setNeedDelay(true).build()))
        assertEquals(-1, PixelCopyFrameCopier.checkSupport(VEGetFrameSettings.Builder().setUseTwoFrameOpt(true).build()))
        assertEquals(-1, PixelCopyFrameCopier.checkSupport(VEGetFrameSettings.Builder().setResultType(VEGetFrameSettings.VEResultType.TEXTURE).build()))
        // the copy strategy is off unless the SDK's config turns it on
        assertNull(PixelCopyFrameCopier.createCopier(Surface(SurfaceTexture(0)), android.graphics.Rect(0, 0, 10, 10), TECamera()))
    }

    @Test
    fun eachCaptureCropsFromTheWholeView() {
        val whole = android.graphics.Rect(0, 0, 1080, 1920)
        val copier = PixelCopyFrameCopier(Surface(SurfaceTexture(0)), whole, null, null)
        copier.copyPreviewFrame(VEGetFrameSettings.Builder().setTargetResolution(1080, 1080).build(), null, VERetCallback {}, null)
        assertEquals(android.graphics.Rect(0, 0, 1080, 1920), whole)
    }
}
