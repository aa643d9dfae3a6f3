/*
 * Checks the converters that turn message and creation models into video play data.
 * UplinkVideoConverter and UplinkFileVideoConverter give equal results for an uplink file message.
 * VideoUserContentMapper picks the cover from the content's image sizes. Missing parts give empty
 * fields, but the cover object itself is always there.
 */
package video.convert

import com.valreria.im.bean.message.UplinkEntityContent
import com.valreria.im.bean.message.UplinkFileEntity
import com.valreria.im.bean.message.UplinkFileInfo
import com.valreria.im.bean.message.UplinkImage
import com.valreria.im.bean.message.UplinkImageInfo
import com.valreria.im.bean.message.UplinkVideoInfo
import com.valreria.platform.api.Image
import com.valreria.platform.api.ImageInfo
import com.valreria.platform.api.creation.VideoUserContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VideoConvertersTest {

    // Job: a sent video message becomes the player's data, with its cover and resource id.
    @Test
    fun anUplinkVideoBecomesPlayDataWithItsCover() {
        val video = UplinkVideoInfo("vid-1", "https://example.invalid/v.mp4", "hash-1", 12L, "mp4", "/sdcard/v.mp4",
            UplinkImageInfo("cover-key", UplinkImage("https://example.invalid/c.jpg", 640, 360)))
        val message = UplinkFileEntity(UplinkEntityContent(uplinkFileInfo = UplinkFileInfo(video)))
        val data = UplinkVideoConverter.toVideoPlayData(message)
        // The Long duration 12 comes out as 12.0, and resourceId repeats the vid.
        assertEquals(listOf("vid-1", "https://example.invalid/v.mp4", "hash-1", 12.0, "mp4", "/sdcard/v.mp4", "vid-1"),
            listOf(data.vid, data.downloadUrl, data.downloadFilehash, data.duration, data.format, data.localPath, data.resourceId))
        assertEquals("https://example.invalid/c.jpg", data.cover!!.url)
        // The cover's localPath is taken from the image info's key, while its url and size come
        // from the nested image.
        assertEquals("cover-key", data.cover!!.localPath)
        assertEquals(360, data.cover!!.height)
        assertEquals(data, UplinkFileVideoConverter.toVideoPlayData(message))

        // A message with no video gives empty data, its cover sized 0.
        val empty = UplinkVideoConverter.toVideoPlayData(UplinkFileEntity())
        assertNull(empty.vid)
        assertNull(empty.resourceId)
        assertEquals(0, empty.cover!!.width)
    }

    // Job: a created video becomes play data; its cover is the first size with a usable address.
    @Test
    fun aCreatedVideosCoverIsTheFirstImageWithAUsableAddress() {
        val content = VideoUserContent(
            VideoUserContent.VideoInfo("vid-2", "{}", "https://example.invalid/2.mp4", "hash-2", 8.5, "mp4"),
            ImageInfo(originImage = Image(url = " ", urlV2 = null, width = 1, height = 1),
                largeImage = Image(url = "", urlV2 = "https://example.invalid/large.jpg", width = 800, height = 450))
        )
        // The origin image has a blank url and no urlV2, so it is skipped. The large image's url
        // is empty but its urlV2 is set, so urlV2 is used.
        val data = VideoUserContentMapper.toVideoPlayData(content)
        assertEquals("https://example.invalid/large.jpg", data.cover!!.url)
        assertEquals(800, data.cover!!.width)
        assertEquals(8.5, data.duration!!, 0.0)
        // The second VideoInfo argument comes out unchanged as videoModel.
        assertEquals("{}", data.videoModel)

        val noCover = VideoUserContentMapper.toVideoPlayData(VideoUserContent(imageInfo = ImageInfo()))
        // With no image at all the cover object still exists, but its url and height are null; in
        // the uplink case the size was 0 instead.
        assertNull(noCover.cover!!.url)
        assertNull(noCover.cover!!.height)
    }
}
