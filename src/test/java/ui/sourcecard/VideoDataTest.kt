/*
 * Checks which VideoData fields the cover image, the dimensions and the source icon are taken
 * from.
 */
package ui.sourcecard

import org.junit.Assert.assertEquals
import org.junit.Test

class VideoDataTest {

    @Test
    fun theCoverIsTheFirstFrameWhenValidElseTheAlbumImage() {
        val builder = VideoData.VideoDataBuilder().setAlbumImage("album").setVideoFirstFrameImage("frame")
        assertEquals("frame", builder.build().coverImage)
        // The literal string "null" counts as no first frame, so the album image is used instead.
        // With neither image set, the cover is the empty string.
        assertEquals("album", builder.setVideoFirstFrameImage("null").build().coverImage)
        assertEquals("", VideoData().coverImage)
    }

    @Test
    fun dimensionsComeFromTheFrameThenTheVideoThenAFallback() {
        assertEquals(Pair(3, 4), VideoData(width = 1, height = 2, videoFirstFrameImageWidth = 3, videoFirstFrameImageHeight = 4).dimensions)
        // The frame size wins only when both frame width and frame height are set. Otherwise the
        // video size is used when both of its values are set, and (10, 10) is the fallback.
        assertEquals(Pair(1, 2), VideoData(width = 1, height = 2, videoFirstFrameImageWidth = 3).dimensions)
        assertEquals(Pair(10, 10), VideoData(width = 1).dimensions)
    }

    @Test
    fun theNewerSourceIconWinsWhenSet() {
        assertEquals("v2", VideoData(sourceAppIcon = "v1", sourceAppIconV2 = "v2").sourceIcon)
        // An empty V2 icon falls back to the first icon.
        assertEquals("v1", VideoData(sourceAppIcon = "v1", sourceAppIconV2 = "").sourceIcon)
    }
}
