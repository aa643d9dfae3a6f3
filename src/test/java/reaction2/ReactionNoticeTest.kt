/*
 * Tests the reaction notice in the feed. ReactionContentParser turns a notice's JSON into
 * ReactionContent. ReactionFeedItemAdapter then inflates an item view and shows the emoji of the
 * first reaction's key, taken from the emoji repository. It reports clicks through its first
 * callback with the notice id, URL and read flag, so the emoji must be registered before binding.
 */
package reaction2

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.bear.middleground.feed.R
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.Notice
import com.bytedance.ee.bear.middleground.feed.export.bean.panelv2.content.reaction.ReactionContent
import com.google.gson.JsonParser
import emoji2.EmojiModule
import emoji2.EmoticonItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reaction.content.parser.ReactionContentParser

@RunWith(RobolectricTestRunner::class)
class ReactionNoticeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val actions = mutableListOf<List<Any>>()
    /**
     * Each click is recorded as action, id, URL and read flag, and the fifth callback argument is
     * ignored.
     */
    private val adapter = ReactionFeedItemAdapter({ action, id, url, wasRead, _ -> actions += listOf(action, id, url, wasRead) }, {}, false)

    private fun notice(json: String) = Notice("n-1", "Ann reacted to your comment", "https://example.invalid/docx/1",
        content = ReactionContentParser().create("reaction", JsonParser.parseString(json)))

    @Test
    fun aReactionNoticeIsParsedAndShowsItsFirstReactionsEmoji() {
        val thumbs = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Registers a bitmap under THUMBSUP, and HEART stays unregistered; only the first
        // reaction's key decides the image.
        EmojiModule.instance.emojiRepository.addEmojis(listOf(EmoticonItem("THUMBSUP") { thumbs }))
        val notice = notice("""{"reactions":[{"key":"THUMBSUP"},{"key":"HEART"}]}""")
        assertEquals("reaction", notice.content!!.dataType)

        val item = adapter.createItemView(LayoutInflater.from(context), FrameLayout(context))
        adapter.bind(item, notice, 0)
        val emoji = item.findViewById<ImageView>(R.id.iv_emoji)
        assertEquals(View.VISIBLE, emoji.visibility)
        // The image view is expected to hold the very bitmap registered above, not a copy.
        assertSame(thumbs, (emoji.drawable as android.graphics.drawable.BitmapDrawable).bitmap)

        item.performClick()
        item.performClick()
        // The first click reports wasRead false and the second true, so the first click is
        // expected to mark the notice read.
        assertEquals(listOf(listOf<Any>("click", "n-1", "https://example.invalid/docx/1", false), listOf<Any>("click", "n-1", "https://example.invalid/docx/1", true)), actions)
    }

    @Test
    fun aNoticeWithoutReactionsHidesTheEmojiAndBadContentParsesToNothing() {
        val item = adapter.createItemView(LayoutInflater.from(context), FrameLayout(context))
        adapter.bind(item, notice("""{"reactions":[]}"""), 0)
        assertEquals(View.GONE, item.findViewById<ImageView>(R.id.iv_emoji).visibility)

        // A JSON array is not an object, so the parser yields neither data nor a data type. An
        // empty object still yields ReactionContent with no reactions.
        val bad = ReactionContentParser().create("reaction", JsonParser.parseString("[1, 2]"))
        assertNull(bad.data)
        assertNull(bad.dataType)
        assertEquals(ReactionContent(null), ReactionContentParser().create("reaction", JsonParser.parseString("{}")).data)
    }
}
