/*
 * Tests small wallpaper value types. These include the image and cover paths a display item
 * derives from its render cache state, and the files a server snapshot expects from its tokens and
 * urls. Also covered are the JPEG check in ImageTypes and the name WallpaperName shows.
 */
package wallpaper

import com.ss.android.lark.miriza.minutes.service.hardware.data.wallpaper.MmHardwareWallpaperType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WallpaperFilesTest {

    private fun item(state: WallpaperState) =
        WallpaperDisplayItem(1, MmHardwareWallpaperType.Dynamic, isOfficial = false, isCurrent = false, renderCacheState = state)

    @Test
    fun aReadyWallpaperShowsItsCoverAndPlaysItsMotionFile() {
        // For a ready dynamic path, imagePath is the cover jpg and coverPath the motion file, the
        // reverse of the order the CloudPath takes them in.
        val dynamic = item(WallpaperState.Ready(CloudPath.Dynamic("/w/cloud.mjpg", "/w/cloud_cover.jpg")))
        assertEquals("/w/cloud_cover.jpg", dynamic.imagePath)
        assertEquals("/w/cloud.mjpg", dynamic.coverPath)

        // A static path has one file, so both paths give it; an item still Loading has no image
        // path.
        val still = item(WallpaperState.Ready(CloudPath.Static("/w/cloud.jpg")))
        assertEquals("/w/cloud.jpg", still.imagePath)
        assertEquals("/w/cloud.jpg", still.coverPath)

        assertNull(item(WallpaperState.Loading).imagePath)
        assertEquals(CloudPath.Static("/a"), CloudPath.Static("/a").copy())
    }

    @Test
    fun serverFilesNeedATokenOrUrlAndADynamicOneNeedsItsCover() {
        fun files(type: MmHardwareWallpaperType, token: String?, url: String?, coverToken: String?, coverUrl: String?) =
            WallpaperServerSnapshot(7, type, token, url, coverToken, coverUrl).files.map { it.name }

        // A static wallpaper with a blank token but a url gets its jpg; an empty token with no url
        // gets no files, even with a cover token.
        assertEquals(listOf("cloud.jpg"), files(MmHardwareWallpaperType.Static, " ", "https://f", null, null))
        assertEquals(emptyList<String>(), files(MmHardwareWallpaperType.Static, "", null, "t", null))
        // A dynamic wallpaper needs a main source and a cover source: a token plus a cover url
        // yields both files, while a blank cover token with no cover url yields none.
        assertEquals(listOf("cloud.mjpg", "cloud_cover.jpg"), files(MmHardwareWallpaperType.Dynamic, "t", null, null, "https://c"))
        assertEquals(emptyList<String>(), files(MmHardwareWallpaperType.Dynamic, "t", null, " ", null))
    }

    @Test
    fun onlyJpegImagesAreSupportedAndTheTypeDecidesFirst() {
        // A given MIME type decides on its own, matched ignoring case, whatever the extension.
        // Only without one is the file extension checked, also ignoring case. No extension or no
        // name gives false.
        assertTrue(ImageTypes.isSupportedImage("IMAGE/JPEG", "a.png"))
        assertFalse(ImageTypes.isSupportedImage("image/png", "a.jpg"))
        assertTrue(ImageTypes.isSupportedImage(null, "/d/a.JPG"))
        assertFalse(ImageTypes.isSupportedImage(null, "/d/noextension"))
        assertFalse(ImageTypes.isSupportedImage(null, null))
    }

    @Test
    fun aWallpaperNameShowsTheLocalizedNameElseTheFallback() {
        // A blank localized name falls back to the second name; with both null the name prints as
        // an empty string.
        assertEquals("Sea", WallpaperName("Sea", "Ocean", "cloud.jpg").toString())
        assertEquals("Ocean", WallpaperName(" ", "Ocean", "cloud.jpg").toString())
        assertEquals("", WallpaperName(null, null, "cloud.jpg").toString())
    }
}
