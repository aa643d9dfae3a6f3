/*
 * Tests SolveNiaCardPresenter on its own, without a view. bind takes card data plus a
 * ResearchCardHost, and getCallback then drives rendering and clicks. The host supplies the shared
 * set of shown keys and the conversation id that goes into the opened report's extras. The file
 * also checks when ResearchBlockBizModel treats two nodes as the same block.
 */
package research

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.Block
import com.valreria.im.bean.message.block.BlockContent
import com.valreria.im.bean.message.block.ResearchBlock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import research.block.ResearchBlockBizModel
import research.card.ResearchCardHost
import research.card.SolveNiaCardPresenter
import research.card.SolveNiaCardVMData

@RunWith(RobolectricTestRunner::class)
class SolveNiaCardPresenterTest {
    private val message = Message().apply {
        messageId = "m1"
        conversationId = "c1"
    }

    /**
     * Only the research block varies between calls; the other arguments, including the width 300,
     * stay fixed.
     */
    private fun data(block: ResearchBlock?) = SolveNiaCardVMData(message, true, false, block, 300, true)

    @Test
    fun clickingAReportCardOpensItsReportOnlyWhenItNamesOne() {
        val app = RuntimeEnvironment.getApplication()
        val presenter = SolveNiaCardPresenter()
        val shown = mutableSetOf<Any>()
        presenter.bind(data(ResearchBlock("brief", "report-9")), object : ResearchCardHost {
            override val botModel = null
            override val shownCardKeys = shown
            // The conversation id is the Long 77 here and reaches the intent as the string 77.
            override val conversationId = 77L
            override val chatParam = null
            override fun onCardShown() {}
        })
        // The key is built from the message id m1, however many times the content renders.
        presenter.getCallback().onContentRendered()
        presenter.getCallback().onContentRendered()
        assertEquals("a card's show is reported once", setOf<Any>("deep_research_card_show_m1"), shown)

        presenter.getCallback().onCardClicked(app)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("report-9", opened.getStringExtra("resource_id"))
        assertEquals("77", opened.getStringExtra("chat_page"))
        // The card state built after binding has its table header enabled.
        assertTrue(presenter.toCardState().isTableHeaderEnabled())

        // Rebinding with an empty report id and no host; the click that follows starts nothing.
        presenter.bind(data(ResearchBlock("brief", "")), null)
        presenter.getCallback().onCardClicked(app)
        // The intent from the earlier click was already taken, so null here means the second click
        // started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun researchBlocksAreTheSameWhenTheyCarryTheSameResearch() {
        val research = ResearchBlock("brief")
        // Builds a biz model around a Block whose content holds only the given research block.
        fun node(content: ResearchBlock?) = ResearchBlockBizModel(message, Block().apply { this.content = BlockContent(researchBlock = content) })
        // Equal research blocks make the nodes the same; a different block, or null, does not.
        assertTrue(node(research).isSameBlock(node(research)))
        assertFalse(node(research).isSameBlock(node(ResearchBlock("other"))))
        assertFalse(node(research).isSameBlock(null))
    }
}
