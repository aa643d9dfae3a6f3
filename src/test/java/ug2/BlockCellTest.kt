/*
 * Tests the path from a message to its on-screen cell. BlockCellProvider accepts or refuses a
 * message and turns an accepted one into a BlockCellState. BlockCell creates and binds the view
 * for that state, and BlockCellMatcher scores a state. The view test calls attach, createView and
 * bind in that order on a started LauncherActivity. The block and message helpers fix the id,
 * sender and text, so each case varies only block types, finish flags, block content and content
 * type. The top-level checks isTextOnly, hasSyraLorBlock and hasSearchRichMedia are run over the
 * same helpers.
 */
package ug2

import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.MessageStatus
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.BlockType
import com.valreria.im.bean.message.block.RichMediaBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class BlockCellTest {
    /**
     * Stores the enum's value, not the enum, as blockType. Defaults to a finished block with no
     * content, which most cases below rely on.
     */
    private fun block(type: BlockType, finished: Boolean = true, content: BlockContent? = null) = Block().apply {
        blockType = type.value
        isFinish = finished
        this.content = content
    }

    private fun message(vararg blocks: Block?, contentType: Int = 1) = Message().apply {
        messageId = "m1"
        senderId = "bot"
        content = "Hello"
        this.contentType = contentType
        // With no blocks the list is null rather than empty, so message() with no arguments stands
        // for an old-style message; null blocks passed in are dropped.
        blockList = if (blocks.isEmpty()) null else blocks.filterNotNull()
    }

    @Test
    fun aNewStyleMessageBecomesABlockCellThatShowsItsTextAndOpensAMenuOnLongClick() {
        val message = message(block(BlockType.BLOCK_TYPE_TEXT))
        val provider = BlockCellProvider()
        assertTrue(provider.accepts(message))
        // The cast holds the provider to returning a BlockCellState for a message it accepted.
        val state = provider.transform(message) as BlockCellState

        // A fully set-up activity gives the cell a real context, so the long-click popup can open.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val cell = BlockCell()
        cell.attach(RecyclerView(activity))
        val view = cell.createView(FrameLayout(activity)) as FrameLayout
        activity.showView(view)
        cell.bind(view, state, 0)

        // single() fails the test unless exactly one direct child of the cell view is a
        // CustomMarkdownTextView.
        val text = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<CustomMarkdownTextView>().single()
        assertEquals("Hello", text.text.toString())
        // performLongClick is true only when a listener took the click; the popup is then read
        // back from Robolectric's shadow and must hold exactly one item.
        assertTrue(text.performLongClick())
        val menu: PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()
        assertNotNull(menu)
        assertEquals(1, menu!!.menu.size())
    }

    @Test
    fun theProviderLeavesOutOldStyleInvisibleAndLoadingMessages() {
        val provider = BlockCellProvider()
        // Refused: no blocks, an invisible status, and a lone unfinished loading block. Accepted:
        // a text block followed by an unfinished loading block, so a loading block alone does not
        // exclude a message.
        assertFalse(provider.accepts(message()))
        assertFalse(provider.accepts(message(block(BlockType.BLOCK_TYPE_TEXT)).apply { messageStatus = MessageStatus.MessageStatus_INVISIBLE }))
        assertFalse(provider.accepts(message(block(BlockType.BLOCK_TYPE_LOADING, finished = false))))
        assertTrue(provider.accepts(message(block(BlockType.BLOCK_TYPE_TEXT), block(BlockType.BLOCK_TYPE_LOADING, finished = false))))
    }

    @Test
    fun theMatcherScoresBySortIndexPlusOne() {
        val matcher = BlockCellMatcher()
        // Traced by the rule in the test name: contentType 8 scores 4, which is sort index 3 plus
        // one; the unlisted contentType 100 scores 1, which is index 0 plus one.
        assertEquals(4, matcher.score(BlockCellState(message(block(BlockType.BLOCK_TYPE_TEXT), contentType = 8))))
        assertEquals(1, matcher.score(BlockCellState(message(block(BlockType.BLOCK_TYPE_TEXT), contentType = 100))))
    }

    @Test
    fun theBlockChecksReadTheMessagesBlocks() {
        // A text block followed by a finished loading block still counts as text-only. A WELME_TEC
        // block, contentType 8 or an UNKNOWN block each make the check false.
        val text = message(block(BlockType.BLOCK_TYPE_TEXT), block(BlockType.BLOCK_TYPE_LOADING))
        assertTrue(isTextOnly(text))
        assertFalse(isTextOnly(message(block(BlockType.BLOCK_TYPE_TEXT), block(BlockType.BLOCK_TYPE_WELME_TEC))))
        assertFalse(isTextOnly(message(block(BlockType.BLOCK_TYPE_TEXT), contentType = 8)))
        assertFalse(isTextOnly(message(block(BlockType.BLOCK_TYPE_UNKNOWN))))

        // A SyraLor block is found either by the BIZ_MERGE_FORWARD block type or by a text block
        // whose content sets bizSyraLorBlock.
        assertTrue(hasSyraLorBlock(message(block(BlockType.BLOCK_TYPE_BIZ_MERGE_FORWARD))))
        assertTrue(hasSyraLorBlock(message(block(BlockType.BLOCK_TYPE_TEXT, content = BlockContent(bizSyraLorBlock = "forward")))))
        assertFalse(hasSyraLorBlock(text))

        // Only RichMediaBlock(2) counts for search. RichMediaBlock(1) does not, and neither does a
        // message whose block list is null.
        assertTrue(hasSearchRichMedia(message(block(BlockType.BLOCK_TYPE_RICH_MEDIA, content = BlockContent(richMediaBlock = RichMediaBlock(2))))))
        assertFalse(hasSearchRichMedia(message(block(BlockType.BLOCK_TYPE_RICH_MEDIA, content = BlockContent(richMediaBlock = RichMediaBlock(1))))))
        assertFalse(hasSearchRichMedia(message()))
    }
}
