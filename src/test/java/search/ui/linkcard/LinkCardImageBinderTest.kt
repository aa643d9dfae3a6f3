/*
 * Checks how the link card image binder shows a card's avatar. With no key the avatar is hidden
 * and the content margin widens; with a name a letter avatar appears; the frame is resized only
 * when a size is given; and a picture file loads asynchronously. The binder is attached once to
 * the avatar view, its decorated frame and the content view. Every call then changes those three
 * views' visibility and layout params in place.
 */
package search.ui.linkcard

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LinkCardImageBinderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val density = context.resources.displayMetrics.density
    private val avatar = ImageView(context)
    /**
     * The frame starts at 10 by 10 and the content at a start margin of 5, so any change the
     * binder makes shows up.
     */
    private val decorated = RelativeLayout(context).apply {
        layoutParams = RelativeLayout.LayoutParams(10, 10)
    }
    private val content = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(10, 10).apply { marginStart = 5 }
    }
    private val binder = LinkCardImageBinder().apply { attach(avatar, decorated, content) }

    @Test
    fun aLinkWithoutAvatarHidesItAndOneWithANameShowsItsLetterAvatar() {
        binder.bindAvatar(null, "Ann")
        assertEquals(View.GONE, avatar.visibility)
        assertEquals(View.GONE, decorated.visibility)
        // 16 dp converted to pixels with rounding: at density 2, 16 times 2 plus 0.5 gives 32.
        assertEquals((16 * density + 0.5f).toInt(), (content.layoutParams as ViewGroup.MarginLayoutParams).marginStart)

        binder.bindAvatar("avatar-key", "Ann")
        assertEquals(View.VISIBLE, avatar.visibility)
        assertEquals(0, (content.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
        // No picture is loaded for the key here, so the letter avatar stays as its placeholder.
        assertTrue(avatar.drawable is BitmapDrawable)
    }

    @Test
    fun aGivenSizeResizesTheAvatarFrameAndNoSizeLeavesIt() {
        // A null width leaves the frame's 10 pixel width alone.
        binder.loadAvatarImage("https://img", null, null, 20f)
        assertEquals(10, decorated.layoutParams.width)

        binder.loadAvatarImage("https://img", null, 32f, 20f)
        assertEquals((32 * density + 0.5f).toInt(), decorated.layoutParams.width)
        assertEquals((20 * density + 0.5f).toInt(), decorated.layoutParams.height)
        assertTrue(avatar.drawable != null)
    }

    @Test
    fun aLinkCardsPictureLoadsThroughTheImageLoader() {
        val picture = File(context.cacheDir, "card.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gray placeholder is a ColorDrawable, so a BitmapDrawable can only come from the
        // file.
        binder.loadAvatarImage(picture.path, ColorDrawable(Color.GRAY), null, null)
        // Polls up to 250 times, 20 ms apart, draining the main looper each time, because the file
        // arrives asynchronously.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (avatar.drawable is BitmapDrawable) break
            Thread.sleep(20)
        }
        assertTrue(avatar.drawable is BitmapDrawable)
    }
}
