/*
 * Checks two card holders for research messages: ResearchBlockHolder for a finished report and
 * ResearchProgressCardBlockHolder for research still in progress. Each holder is attached to a
 * fake BlockViewModelProvider, then creates its view, then binds a biz model built from the
 * message and a Block. The holder finds its host and content width through the provider it was
 * attached to. The host's recycler view carries a shared set under recycler_report_tag, into which
 * the holders put one show key per card. A click starts an activity whose extras carry the
 * resource id and the chat's conversation id.
 */
package research

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.block5.BlockNode
import app.block5.BlockViewModelProvider
import app.chat.block.BlockDetailConfig
import app.chat.block.BlockHost
import app.chat.textblock.ResearchProcessBlockBizModel
import app.data.intpair.IntPair
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.ResearchBlock
import com.valreria.im.bean.message.block.ResearchProcessBlock
import com.valreria.mainbot.impl.R
import content.panel.ContentPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import research.block.ResearchBlockBizModel
import research.block.ResearchBlockHolder
import research.ui.ResearchProgressCardBlockHolder

@RunWith(RobolectricTestRunner::class)
class ResearchBlockHoldersTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Message m1 in conversation 77: the id becomes part of the show key, and the conversation id
     * becomes the chat_page extra.
     */
    private val message = Message().apply {
        messageId = "m1"
        conversationId = "77"
    }
    /**
     * Shared show keys; every recycler view the host hands out is tagged with this same set.
     */
    private val shown = mutableSetOf<Any>()
    /**
     * Counts the long presses the holders pass on to the host.
     */
    private var longPresses = 0

    /** The chat page as the holders find it: its host (bot, params, message, list) and the content width. */
    private fun chatPage(withHost: Boolean) = object : BlockViewModelProvider {
        val host = BlockHost().apply {
            messageProvider = { message }
            chatParamProvider = { ChatParam(currentPage = "chat") }
            chatApi = object : BlockHost.ChatApi {
                override fun getChatParam(): ChatParam? = null
                override fun getBubbleConfig() = object : BlockHost.BubbleConfig {
                    // Each call builds a new RecyclerView, but all are tagged with the same set,
                    // so a show is recorded in one place wherever it is looked up.
                    override fun getRecyclerView() = RecyclerView(app).apply { setTag(R.id.recycler_report_tag, shown) }
                }
            }
            longClickHandler = object : BlockHost.LongClickHandler {
                override fun performLongClick() { longPresses++ }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun <V> findViewModel(clazz: Class<V>): V? = when (clazz) {
            // Without a host the provider returns no BlockDetailConfig, which is how the second
            // test models a card outside a chat page.
            BlockDetailConfig::class.java -> if (withHost) BlockDetailConfig(host, null, null) as V else null
            // Content width 600, which the report card's first child takes as its layout width.
            IntPair::class.java -> IntPair(600, 0) as V
            else -> null
        }

        override fun getBlocks(): List<BlockNode> = emptyList()
    }

    @Test
    fun aReportCardReportsItsShowOnceAndOpensTheReportForTheChat() {
        val holder = ResearchBlockHolder()
        holder.attach(chatPage(withHost = true))
        val view = holder.createView(FrameLayout(app))
        val node = ResearchBlockBizModel(message, Block().apply { content = BlockContent(researchBlock = ResearchBlock("**brief**", "report-9")) })
        // Binding the same node twice must still record only one show key.
        holder.bind(node)
        holder.bind(node)
        // The key is the report card's prefix followed by the message id m1.
        assertEquals(setOf<Any>("deep_research_card_show_m1"), shown)
        assertEquals("the card takes the chat's content width", 600, (view as android.view.ViewGroup).getChildAt(0).layoutParams.width)

        // The click target is click_view, not the root view.
        view.findViewById<android.view.View>(R.id.click_view).performClick()
        val opened = shadowOf(app).nextStartedActivity
        // resource_id comes from the block's report id, and chat_page comes from the conversation
        // id 77.
        assertEquals("report-9", opened.getStringExtra("resource_id"))
        assertEquals("77", opened.getStringExtra("chat_page"))
        // The long press is passed to the host's longClickHandler rather than handled by the card.
        view.findViewById<android.view.View>(R.id.click_view).performLongClick()
        assertEquals(1, longPresses)
    }

    @Test
    fun aProgressCardShowsItsStateAndWithoutAChatPageStillOpensTheResearch() {
        val holder = ResearchProgressCardBlockHolder()
        holder.attach(chatPage(withHost = true))
        val panel = holder.createView(FrameLayout(app)) as ContentPanel
        val block = Block().apply {
            isFinish = true
            content = BlockContent(researchProcessBlock = ResearchProcessBlock("Market study", "process-report-1"))
        }
        // isFinish set to true selects the finished status text.
        holder.bind(ResearchProcessBlockBizModel(message, block))
        assertEquals("Market study", panel.titleView.text.toString())
        assertEquals(app.getString(R.string.solve_nia_progress_finished), panel.statusView.text.toString())
        // The progress card uses its own key prefix, so both kinds of card can be recorded for the
        // same message in the shared set.
        assertEquals(setOf<Any>("deep_research_progress_card_show_m1"), shown)
        panel.performLongClick()
        assertEquals(1, longPresses)

        // A second holder, on a provider with no BlockDetailConfig, bound to a block that is not
        // finished.
        val detached = ResearchProgressCardBlockHolder()
        detached.attach(chatPage(withHost = false))
        val other = detached.createView(FrameLayout(app)) as ContentPanel
        detached.bind(ResearchProcessBlockBizModel(message, Block().apply {
            content = BlockContent(researchProcessBlock = ResearchProcessBlock("Draft", "process-2"))
        }))
        // With isFinish left at its default, the panel shows the running status.
        assertEquals(app.getString(R.string.solve_nia_progress_running), other.statusView.text.toString())
        // Here the whole panel is the click target.
        other.performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("process-2", opened.getStringExtra("resource_id"))
        // Without a host there is no conversation id, so the chat_page extra is absent.
        assertNull(opened.getStringExtra("chat_page"))
        // Two biz models over the same block count as the same block.
        assertTrue(ResearchProcessBlockBizModel(message, block).isSameBlock(ResearchProcessBlockBizModel(message, block)))
    }
}
