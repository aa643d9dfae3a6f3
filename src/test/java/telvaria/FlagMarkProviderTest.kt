/*
 * Exercises FlagMarkProvider's two outputs. One is the menu item bound to a feed preview, whose
 * name and icon follow the preview's isFlag. The other is the icon, text and type it gives for a
 * preview card.
 */
package telvaria

import com.ss.android.lark.feed.shared.data.preview.ChatFeedPreview
import com.ss.android.lark.feed.shared.data.preview.FeedPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ss.android.lark.feed.R

@RunWith(RobolectricTestRunner::class)
class FlagMarkProviderTest {
    private val provider = FlagMarkProvider()

    @Test
    fun theFlagMenuItemTogglesAndFollowsTheFlagState() {
        val preview = FeedPreview("feed-1")
        // The lambda is the click action and flips isFlag itself. The item reads the flag again
        // afterwards, so its name and icon change without rebinding.
        val item = provider.bindAction(preview) { preview.isFlag = !preview.isFlag }
        assertEquals("Flag", item.getName())
        assertEquals(R.drawable.ud_icon_flag_outlined, item.getIcon())
        item.onItemClick(null, 0)
        assertTrue(preview.isFlag)
        assertEquals("Unflag", item.getName())
        assertEquals(R.drawable.ud_icon_flag_unavailable_outlined, item.getIcon())
        assertTrue(item.isVisible())
        // For a chat preview the bound item is hidden.
        assertFalse(provider.bindAction(ChatFeedPreview("chat-1")) {}.isVisible())
    }

    @Test
    fun onlyAFlaggedCardShowsTheRedFlag() {
        assertNull(provider.getPreviewIcon(FeedPreview("a")))
        assertNotNull(provider.getPreviewIcon(FeedPreview("b", isFlag = true)))
        assertEquals("Unflag", provider.getPreviewText(FeedPreview("b", isFlag = true)))
        assertEquals(R.drawable.ud_icon_flag_unavailable_outlined, provider.getPreviewType(FeedPreview("b", isFlag = true)))
    }
}
