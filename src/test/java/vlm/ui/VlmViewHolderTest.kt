/*
 * Checks VlmViewHolder.bind and the vlm.image helpers. Binding an item that has an image gives the
 * image view a controller, sets the content description from the render type's name, and reports
 * the image size to both the list callback and the video-group callback; rebinding without an
 * image clears the controller and reports nothing. The helpers prefer the first full-size URL,
 * then the thumbnail, then ""; the origin thumbnail wins when it is non-empty.
 */
package vlm.ui

import android.util.Size
import org.robolectric.RuntimeEnvironment
import com.valreria.evdanix.chat.markdown.vlm.RenderType
import com.valreria.evdanix.chat.standarduikit.vlm.view.VlmRenderInfo
import com.valreria.evdanix.chat.standarduikit.vlm.view.viewholder.VlmItemView
import com.valreria.im.bean.message.MixerMedia
import com.valreria.im.bean.message.VLMImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vlm.image.getFullSizeOrThumbUrl
import vlm.image.getOriginSize
import vlm.image.getOriginThumbOrThumbUrl
import vlm.image.getRenderTypeName

@RunWith(RobolectricTestRunner::class)
class VlmViewHolderTest {
    /**
     * One view and holder serve the whole test, so the second bind reuses state left by the first.
     */
    private val view = VlmItemView(RuntimeEnvironment.getApplication())
    private val holder = VlmViewHolder(view)

    /**
     * Fixes the message id at "m1"; a null image models an item without a picture.
     */
    private fun info(type: RenderType, image: VLMImage?) = VlmRenderInfo("m1", type, MixerMedia(image))

    @Test
    fun aBoundItemLoadsItsImageAndTellsItsSizeToTheListAndTheVideoGroup() {
        val sizes = ArrayList<Pair<Int, Size>>()
        val groupSizes = ArrayList<Pair<Int, Size>>()
        val image = VLMImage(640, null, listOf("https://example.org/full.png"), "https://example.org/thumb.png")
        // After the info come a flag, the size callback, a predicate and the group-size callback,
        // all given here so both size paths can fire.
        holder.bind(2, info(RenderType.Video, image), false, { p, s -> sizes += p to s }, { true }, { p, s -> groupSizes += p to s })

        assertNotNull(view.imageView.controller)
        assertEquals("video", view.contentDescription)
        // The image gives width 640 and a null second value, which comes out as height 0 in the
        // reported size.
        assertEquals(listOf(2 to Size(640, 0)), sizes)
        assertEquals(sizes, groupSizes)

        // Same holder and position, now without an image and with null callbacks.
        holder.bind(2, info(RenderType.Picture, null), null, { p, s -> sizes += p to s }, null, null)
        assertNull(view.imageView.controller)
        // Still one entry: the imageless bind reported no size.
        assertEquals(1, sizes.size)
    }

    @Test
    fun urlsFallBackToTheThumbnailAndUnknownRenderTypesAreGraphics() {
        assertEquals("a", getFullSizeOrThumbUrl(VLMImage(fullSizeUrl = listOf("a", "b"), thumbUrl = "t")))
        assertEquals("t", getFullSizeOrThumbUrl(VLMImage(fullSizeUrl = emptyList(), thumbUrl = "t")))
        // With no URLs at all the helper returns an empty string rather than null.
        assertEquals("", getFullSizeOrThumbUrl(VLMImage()))
        assertEquals("o", getOriginThumbOrThumbUrl(VLMImage(thumbUrl = "t", originThumbUrl = "o")))
        // An empty origin thumbnail counts as absent, so the thumbnail is used.
        assertEquals("t", getOriginThumbOrThumbUrl(VLMImage(thumbUrl = "t", originThumbUrl = "")))
        assertEquals("graphic", getRenderTypeName(info(RenderType.Graphic, null)))
        // An item without an image has no origin size.
        assertNull(getOriginSize(info(RenderType.Picture, null)))
    }
}
