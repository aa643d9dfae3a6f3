/*
 * Tests the converters from meeting protobuf messages to the app's whiteboard entities.
 * WhiteboardInfoConverter handles the whiteboard with its sharer, settings, pages and extra info.
 * WhiteboardSettingsConverter handles the settings alone, and WhiteboardSnapshotConverter handles
 * snapshots. Each test sets fields on the protobuf objects, converts them and reads the entity,
 * including what absent fields and a null message give.
 */
package whiteboard.convert

import com.ss.android.lark.pb.vc_whiteboard.WhiteboardSnapshot
import com.ss.android.lark.pb.videoconference.v1.ByteviewUser
import com.ss.android.lark.pb.videoconference.v1.WhiteboardInfo
import com.ss.android.lark.pb.videoconference.v1.WhiteboardPage
import com.ss.android.lark.pb.videoconference.v1.WhiteboardSettings
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.whiteboard.WhiteBoardSettings
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WhiteboardInfoConverterTest {

    // Job: a meeting's whiteboard message becomes the app's whiteboard, with its sharer, settings and pages.
    @Test
    fun whiteboardMessageBecomesTheAppsWhiteboard() {
        val pb = WhiteboardInfo().apply {
            // The numeric id 42 becomes the string "42" in the entity.
            whiteboard_id = 42L
            // user_type 1 maps to the participant type checked below.
            sharer = ByteviewUser().apply { user_id = "u1"; device_id = "d1"; user_type = 1 }
            whiteboard_is_sharing = true
            whiteboard_settings = WhiteboardSettings().apply {
                share_mode = WhiteboardSettings.ShareMode.COLLABORATION
                // Only the width is checked below; the canvas size is carried into the settings
                // entity.
                canvas_size = WhiteboardSettings.CanvasSize().apply { width = 1920; height = 1080 }
            }
            // The null entry in pages is dropped, which leaves one page.
            pages = listOf(WhiteboardPage().apply { page_id = 7L; page_num = 2; is_sharing = true }, null)
            extra_info = WhiteboardInfo.ExtraInfo().apply { sharer_watermark_open = true }
        }

        val info = WhiteboardInfoConverter().convert(pb)!!

        assertEquals("42", info.whiteboardId)
        assertEquals("u1", info.sharer!!.userId)
        assertEquals(ParticipantType.LARK_USER, info.sharer!!.participantType)
        assertTrue(info.whiteboardIsSharing)
        assertEquals(WhiteBoardSettings.ShareMode.COLLABORATION, info.whiteboardSettings!!.shareMode)
        assertEquals(1920, info.whiteboardSettings!!.canvasSize!!.width)
        assertEquals(1, info.pages.size)
        assertEquals(7L, info.pages[0].pageId)
        assertEquals(2, info.pages[0].pageNum)
        assertTrue(info.extraInfo.sharerWatermarkOpen)
    }

    // Absent parts keep the entity's defaults; a null message gives null.
    @Test
    fun absentPartsKeepDefaults() {
        // Only the id and the sharing flag are set; every other part is absent.
        val info = WhiteboardInfoConverter().convert(WhiteboardInfo().apply { whiteboard_id = 1L; whiteboard_is_sharing = false })!!
        assertNull(info.sharer)
        assertNull(info.whiteboardSettings)
        assertTrue(info.pages.isEmpty())
        assertFalse(info.extraInfo.sharerWatermarkOpen)
        // A null message converts to null, not to an empty whiteboard.
        assertNull(WhiteboardInfoConverter().convert(null))
        // Settings without canvas_size give a null canvasSize.
        assertNull(WhiteboardSettingsConverter().convert(WhiteboardSettings())!!.canvasSize)
    }

    // A snapshot becomes an update at its version, for its whiteboard and page.
    @Test
    fun snapshotBecomesAnUpdate() {
        val pb = WhiteboardSnapshot().apply {
            // This snapshot type prefixes its fields with m, and its page is the vc_whiteboard
            // WhiteboardPage, not the type used in the first test.
            mwhiteboard_id = 9L
            mlatest_down_version = 5L
            msnapshot_data = "data".encodeUtf8()
            mpage = com.ss.android.lark.pb.vc_whiteboard.WhiteboardPage().apply { mpage_id = 3L; mpage_num = 1; mis_sharing = true }
        }
        // Mapping: whiteboard id 9 becomes the sessionId "9", latest_down_version 5 becomes the
        // version, and the snapshot bytes become the payload.
        val update = WhiteboardSnapshotConverter().convert(pb)!!
        assertEquals("9", update.sessionId)
        assertEquals(5L, update.version)
        assertEquals("data", update.payload.utf8())
        assertEquals(3L, update.page.pageId)
        assertTrue(update.page.isSharing)
    }
}
