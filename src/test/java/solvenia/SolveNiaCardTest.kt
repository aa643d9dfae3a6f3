/*
 * Checks the actions of a research-process card. A click starts the process route on the given
 * context, with the host's chat id and the message's conversation id as extras. A card whose
 * resource id is empty starts nothing. A long press reaches the host through notifyCardClicked.
 * Completing the bind records the card in the host's shownCardIds only once, however often it is
 * called.
 */
package solvenia

import org.robolectric.RuntimeEnvironment
import android.app.Application
import com.valreria.evdanix.chat.ChatParam
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.block.ResearchProcessBlock
import jalvilin.SolveNiaRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SolveNiaCardTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var longPresses = 0
    /**
     * This host stub counts notifyCardClicked calls into longPresses, which is the value the
     * long-press test reads; its shownCardIds set starts empty for each test.
     */
    private val host = object : ResearchHost {
        override val botModel: BotModel? = null
        override val shownCardIds: MutableSet<Any> = mutableSetOf()
        override val chatId: Long? = 42L
        override fun notifyCardClicked() { longPresses++ }
        override val chatParam: ChatParam? = null
    }

    /**
     * The card keeps the host and message given to bind, because the actions obtained later take
     * only a context.
     */
    private fun card(resourceId: String?) = SolveNiaCard().apply {
        bind(SolveNiaProgressCardVmData(false, ResearchProcessBlock("Market study", resourceId), Message().apply { conversationId = "conv-1" }), host)
    }

    @Test
    fun aClickOpensTheResearchProcessWithTheChatItCameFrom() {
        card("process-1").getCardActions().onCardClick(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("${app.packageName}:${SolveNiaRouter.ROUTE_PROCESS}", intent.dataString)
        // The host's chat id 42L arrives as the string "42", so the card turns the number into
        // text before putting it in the extra.
        assertEquals("42", intent.getStringExtra("chat_page"))
        assertEquals("conv-1", intent.getStringExtra("conversation_id"))
    }

    @Test
    fun aCardWithoutResourceOpensNothingAndALongPressTellsTheHost() {
        val card = card("")
        card.getCardActions().onCardClick(app)
        // The resource id is empty, so the click must return without starting an activity.
        assertNull(shadowOf(app).nextStartedActivity)
        card.getCardActions().onCardLongPress()
        assertEquals(1, longPresses)
        card.getCardActions().onBindComplete()
        card.getCardActions().onBindComplete()
        // The set holds one entry after two onBindComplete calls, so both calls record the same id
        // or the second call records nothing.
        assertEquals(1, host.shownCardIds.size)
    }
}
