/*
 * Checks how InsertMediaInfo.fromMediaProperty picks a video's cover source. A property with no
 * key takes its cover from its local cover path, as a StringImageSource sized from the property's
 * width. Once key is set, the cover comes from originImage as an EncryptedImageSource carrying the
 * image key, width and fsUnit.
 */
package richtext4

import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.span.AsyncImageSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InsertMediaInfoTest {
    /**
     * A local video with paths, size, duration, dimensions and an upload id, but no key.
     */
    private fun property() = RichTextElement.MediaProperty().apply {
        originPath = "/v.mp4"; compressPath = "/v.c.mp4"; coverPath = "/cover.jpg"; mime = "video/mp4"
        size = 10; duration = 3; width = 64; height = 48; mediaUploadId = "m1"
    }

    @Test
    fun aLocalVideoCoversFromItsCoverFileAndAnUploadedOneFromItsEncryptedImage() {
        val local = InsertMediaInfo.fromMediaProperty(property())
        val source = local.coverLoadInfo as AsyncImageSpan.ImageSource.StringImageSource
        assertEquals("/cover.jpg", source.source)
        assertEquals(64, source.width)
        // The compress path and upload id pass into videoInfo, and the cover path doubles as the
        // frame path.
        assertEquals("/v.c.mp4", local.videoInfo.compressPath)
        assertEquals("m1", local.videoInfo.mediaUploadId)
        assertEquals("/cover.jpg", local.frameInfo.path)

        val uploaded = InsertMediaInfo.fromMediaProperty(property().apply {
            key = "media-key"
            originImage.apply { key = "img-key"; width = 640; fsUnit = "eu"; crypto = "c" }
        })
        val encrypted = uploaded.coverLoadInfo as AsyncImageSpan.ImageSource.EncryptedImageSource
        assertEquals("img-key", encrypted.source)
        assertEquals(640, encrypted.width)
        assertEquals("eu", encrypted.fsUnit)
        // The uploaded case keeps a reference to the media property.
        assertTrue(uploaded.mediaProperty != null)
    }
}
