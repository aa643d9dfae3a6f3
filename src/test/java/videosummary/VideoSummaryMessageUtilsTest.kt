/*
 * Checks the helpers that read a video summary card, a message with content type 800 and business
 * type video_summary. Text, source and video id come from the message's ext when a key is present
 * there, even as an empty string. Otherwise they come from the JSON in its content. Other messages
 * get no text and are not treated as expanded.
 */
package videosummary

import com.valreria.im.bean.message.Message
import com.valreria.utils.MessageIdUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoSummaryMessageUtilsTest {
    private fun summary(content: String?, ext: Map<String, String>? = null) = Message().apply {
        messageId = "m-1"
        contentType = 800
        bizContentType = "video_summary"
        this.content = content
        this.ext = ext
    }

    // Job: a video summary card's text, source and video come from its ext, else from its content.
    @Test
    fun summaryTextSourceAndItemComeFromExtElseFromTheCardContent() {
        // The source is the JSON number 2 in the content and is read back as the string "2". The
        // item id comes from the first entry of video_list.
        val card = summary("""{"content":"Three takeaways","source":2,"video_list":[{"item_id":"v-9"}]}""")
        assertEquals("Three takeaways", getVideoSummaryContent(card))
        assertEquals("2", getVideoSummarySource(card))
        assertEquals("v-9", getVideoSummaryItemId(card))

        // The ext text is empty yet still wins over the content, which is not JSON anyway.
        val withExt = summary("not json", mapOf("feed_video_summary" to "", "feed_video_summary_source" to "ext",
            "feed_video_summary_item_id" to "v-1"))
        assertEquals("", getVideoSummaryContent(withExt))
        assertEquals("ext", getVideoSummarySource(withExt))
        assertEquals("v-1", getVideoSummaryItemId(withExt))
        // Unreadable content gives an empty text.
        assertEquals("", getVideoSummaryContent(summary("not json")))
    }

    @Test
    fun onlySummaryCardsAnswerAndAwemeVideosKeepTheirItemInBusinessExt() {
        val text = Message().apply { contentType = 800; bizContentType = "other" }
        assertNull(getVideoSummaryContent(text))
        assertFalse(isVideoSummaryExpanded(text))
        val aweme = Message().apply {
            contentType = 2; localMessageId = "l-1-aweme"; businessExt = mapOf("feed_video_summary_item_id" to "aw-1")
        }
        assertTrue(isAwemeVideoMessage(aweme))
        assertEquals("aw-1", getVideoSummaryItemId(aweme))
    }

    @Test
    fun expandedByTheUserOrByTheExtFlag() {
        val card = summary(null)
        assertFalse(isVideoSummaryExpanded(card))
        // Expansion is kept by message id outside the message, so setting it for m-1 affects every
        // card with that id. It is cleared again before the ext flag is checked.
        MessageIdUtils.setExpanded("m-1", true)
        assertTrue(isVideoSummaryExpanded(card))
        assertTrue(isExpandedVideoSummaryWithoutExt(card))
        MessageIdUtils.setExpanded("m-1", false)
        assertTrue(isVideoSummaryExpanded(summary(null, mapOf("feed_summary_expand" to "1"))))
    }
}
