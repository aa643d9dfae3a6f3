/*
 * Subclasses implement provide to turn a thumbnail response into an image stream. They can also
 * use openStream, which paints a grey placeholder in memory, or readFromCache, which reads stored
 * bytes from the cache folder.
 */
package thumbnail.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bytedance.ee.bear.thumbnail.ThumbGlideUrl
import com.ss.android.lark.utils.UIHelper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/** Gives the image stream of a thumbnail response: the body itself, or a placeholder built around it. */
abstract class ImgFileProvider {
    abstract fun provide(url: ThumbGlideUrl?, response: Response?, isUrlEncrypted: Boolean): InputStream?

    /**
     * The folder block's placeholder: a 95dp square with [GetPlaceHolderParam.paddingX] and
     * [GetPlaceHolderParam.paddingY] of clear space on each side (none when negative), moved by
     * the offsets, as a PNG.
     */
    open fun openStream(param: GetPlaceHolderParam): InputStream? {
        // For example, at density 2 the side is 190px; paddingX 10 and paddingY -5 give a 210 by
        // 190 bitmap with the square at (10 + offsetX, 0 + offsetY). The offsets have no limit, so
        // a large one pushes the square partly off the bitmap.
        val side = UIHelper.dp2px(PLACEHOLDER_DP)
        val padX = param.paddingX.coerceAtLeast(0)
        val padY = param.paddingY.coerceAtLeast(0)
        val bitmap = Bitmap.createBitmap(side + 2 * padX, side + 2 * padY, Bitmap.Config.ARGB_8888)
        val left = (padX + param.offsetX).toFloat()
        val top = (padY + param.offsetY).toFloat()
        Canvas(bitmap).drawRect(left, top, left + side, top + side, Paint().apply { color = PLACEHOLDER_COLOR })
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored; the whole encoded image is held
        // in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return ByteArrayInputStream(out.toByteArray())
    }

    /** The thumbnail cached for [glideUrl] under [key] (files in the app's cache); empty when none is. */
    protected fun readFromCache(glideUrl: ThumbGlideUrl, key: String): ByteArray {
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        // The file name is the key's MD5 as lowercase hex, two digits per byte, so any key maps to
        // a 32-character name.
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        val file = File(File(context.cacheDir, "thumbnail"), digest)
        return if (file.isFile) file.readBytes() else ByteArray(0)
    }

    companion object {
        private const val PLACEHOLDER_DP = 95f
        private val PLACEHOLDER_COLOR = Color.rgb(0xDE, 0xE0, 0xE3)
    }
}
