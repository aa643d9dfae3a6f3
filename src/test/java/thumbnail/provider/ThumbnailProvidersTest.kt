/*
 * Checks the thumbnail providers that turn a fetched HTTP response into image bytes. With the flag
 * off, DefaultImgFileProvider passes the body through. With it on, the body is decrypted with
 * AES-GCM using the Base64 key and nonce carried by ThumbGlideUrl. A body that does not decrypt,
 * or a missing url, gives null. A 304 with nothing cached gives an empty stream and drops the
 * stored ETag. ImageViewPaddingProvider draws a placeholder 95 dp wide, padded to the view's
 * height.
 */
package thumbnail.provider

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.bytedance.ee.bear.thumbnail.ThumbGlideUrl
import com.ss.android.lark.utils.UIHelper
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThumbnailProvidersTest {
    /**
     * Sized 16 and 12 bytes for an AES-128 key and a GCM nonce; they reach the provider
     * Base64-encoded inside the url.
     */
    private val key = ByteArray(16) { it.toByte() }
    private val nonce = ByteArray(12) { (it + 100).toByte() }

    private fun response(code: Int, body: ByteArray) = Response.Builder()
        .request(Request.Builder().url("https://docs.invalid/thumb").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("m")
        .body(ResponseBody.create(null, body)).build()

    private fun url(view: View? = null) = ThumbGlideUrl(
        "https://docs.invalid/thumb", "v1", view, 1,
        Base64.encodeToString(key, Base64.NO_WRAP), Base64.encodeToString(nonce, Base64.NO_WRAP)
    )

    @Test
    fun aThumbnailBodyIsPassedOnOrDecryptedAndABadOneGivesNoImage() {
        val image = "png-bytes".toByteArray()
        val plain = DefaultImgFileProvider().provide(url(), response(200, image), false)!!.readBytes()
        assertArrayEquals(image, plain)

        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // A 128-bit tag, so the sealed body is the ciphertext with a 16-byte tag appended, as GCM
        // decryption expects.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        val sealed = cipher.doFinal(image)
        assertArrayEquals(image, DefaultImgFileProvider().provide(url(), response(200, sealed), true)!!.readBytes())
        // Plain bytes with the flag set do not decrypt, and the provider answers null rather than
        // throwing.
        assertNull(DefaultImgFileProvider().provide(url(), response(200, image), true))
        // A null url gives null even for an unencrypted body.
        assertNull(DefaultImgFileProvider().provide(null, response(200, image), false))
    }

    @Test
    fun aNotModifiedAnswerWithNothingCachedDropsTheETag() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("thumbnail_etag", Context.MODE_PRIVATE)
        // The ETag is stored under the url and the version joined by #.
        prefs.edit().putString("https://docs.invalid/thumb#v1", "etag-1").commit()
        val stream = DefaultImgFileProvider().provide(url(), response(304, ByteArray(0)), true)!!
        assertEquals(0, stream.readBytes().size)
        // The 304 found nothing cached, so the stored ETag is removed.
        assertFalse(prefs.contains("https://docs.invalid/thumb#v1"))
    }

    @Test
    fun thePlaceholderIsCentredInTheImageViewsHeight() {
        // Width matches the parent and height is 400 px.
        val view = View(RuntimeEnvironment.getApplication()).apply { layoutParams = ViewGroup.LayoutParams(-1, 400) }
        val png = ImageViewPaddingProvider().provide(url(view), null, false)!!.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        val side = UIHelper.dp2px(95f)
        // The side is 95 dp in pixels, and integer division sets the padding above and below at
        // (400 - side) / 2 each, so the height is one pixel short of 400 when 400 - side is odd.
        assertEquals(side + 2 * ((400 - side) / 2), bitmap.height)
        assertEquals(side, bitmap.width)
    }
}
