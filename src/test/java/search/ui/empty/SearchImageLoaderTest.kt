package search.ui.empty

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.repo2.VfsPathResolver
import com.bytedance.lark.pb.basic.v1.Image
import com.bytedance.lark.pb.basic.v1.ImageSet
import com.ss.android.lark.export.entity.preview.UDIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SearchImageLoaderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val imageDir = File(context.filesDir, "image")
    private val resolver = object : VfsPathResolver {
        override fun resolvePath(location: com.ss.android.lark.storage.FileLocation, key: String) =
            File(File(context.filesDir, location.dirName), key).path
    }

    private fun image(key: String, url: String) = Image.Builder().key(key).urls(listOf(url)).build()

    @Test
    fun aLinkShowsItsStoredPictureOrElseTheLinkIcon() {
        imageDir.mkdirs()
        File(imageDir, "k-origin").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val stored = ImageSet.Builder().origin(image("k-origin", "https://o")).thumbnail(image("k-thumb", "https://t")).build()
        val view = ImageView(context)
        SearchImageLoader.loadLinkIcon(context, view, null, stored, null, 8, 8, resolver)
        assertTrue(view.drawable is BitmapDrawable)
        assertEquals(8, (view.drawable as BitmapDrawable).bitmap.width)
        assertEquals("https://t", view.tag)

        val missing = ImageSet.Builder().thumbnail(image("k-none", "https://n")).build()
        val other = ImageView(context)
        SearchImageLoader.loadLinkIcon(context, other, null, missing, null, 8, 8, resolver)
        assertNotNull(other.drawable)
        assertTrue(other.drawable !is BitmapDrawable)
    }

    @Test
    fun aStoredPictureShowsInItsOwnColours() {
        imageDir.mkdirs()
        File(imageDir, "k-photo").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val view = ImageView(context)
        SearchImageLoader.loadLinkIcon(context, view, null, ImageSet.Builder().origin(image("k-photo", "https://p")).build(), null, 8, 8, resolver)
        assertEquals(8, (view.drawable as BitmapDrawable).bitmap.width)
        assertNull("no tint over the picture", ReflectionHelpers.getField<Any?>(view.drawable.constantState, "mTint"))
    }

    @Test
    fun anIconWinsOverTheImageAndAnUnknownIconKeepsTheDefault() {
        val view = ImageView(context)
        val default = context.getDrawable(android.R.drawable.ic_menu_search)!!
        SearchImageLoader.loadIconOrImage(context, default, view, UDIcon("no_such_icon"), null, null, 8, 8, resolver)
        assertSame(default, view.drawable)

        SearchImageLoader.loadIconOrImage(context, default, view, UDIcon("ud_icon_link_copy_filled"), null, null, 8, 8, resolver)
        assertTrue(view.drawable !== default)
    }
}
