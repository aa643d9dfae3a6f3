/*
 * Checks ThreadOptionContextImpl, which reads the thread detail page through its
 * ThreadDetailViewDelegate and sends actions back. The Page fake holds the topic, the topic
 * message's sender info, the chat and the current chatter. isThreadDetail needs the topic's
 * anonymous id to match the topic message's sender, and isSelfThread needs a solo chat as well.
 * setSubscribed goes to the ClickCallback and recallTopic to the page's onTranslateClick.
 * trackEvent logs the chat id, message id and extra under the Statistics tag.
 */
package thread.option.context

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ss.android.lark.biz.im.extension.thread.option.ThreadOptionContext
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.thread.ThreadTopic
import com.ss.android.lark.threaddetail.ThreadDetailView2
import message.translate.MessageSenderInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ThreadOptionContextImplTest {
    /**
     * The current chatter, id u1, who is also the topic owner in every page built below.
     */
    private val me = Chatter("u1", "t1", "", null, false)

    private class Page(
        override var topic: ThreadTopic,
        override var topicMessageInfo: MessageSenderInfo?,
        override var chat: Chat?,
        override val currentChatter: Chatter,
    ) : ThreadDetailView2.ThreadDetailViewDelegate {
        override val threadId = "th1"
        override val canEditMessage = true
        override val isReactionEnabled = false
        override val hasDraft = true
        override val isSelectionMode = false
        var translateClicks = 0
        override fun getCurrentChatChatter() = currentChatter
        override fun onTranslateClick() { translateClicks++ }
    }

    /**
     * The topic message, id m1, sent from the given id, with sender info that pairs it with the
     * current chatter.
     */
    private fun message(fromId: String) =
        MessageSenderInfo(Message().apply { id = "m1"; setFromId(fromId) }, me)

    /**
     * A null fromId leaves the page without a topic message.
     */
    private fun page(anonymousId: String?, fromId: String?, chat: Chat? = null) =
        Page(ThreadTopic("th1", "u1", anonymousId), fromId?.let { message(it) }, chat, me)

    @Test
    fun readsTheThreadDetailPageAndForwardsItsActions() {
        val page = page("anon", "anon", Chat().apply { id = "c1"; isSoloChat = true })
        val subscribed = mutableListOf<Boolean>()
        val context = ThreadOptionContextImpl(View(RuntimeEnvironment.getApplication()), page,
            object : ThreadOptionContextImpl.ClickCallback {
                override fun onClick(value: Boolean) { subscribed += value }
            })
        assertEquals(ThreadOptionContext.Page.THREAD_DETAIL, context.page)
        assertEquals("th1", context.threadId)
        assertTrue(context.isThreadDetail)
        // Anonymous id and sender match and the chat is solo, so this counts as the user's own
        // thread.
        assertTrue(context.isSelfThread)
        assertTrue(context.isMuted)
        assertTrue(context.isSubscribed)
        // setSubscribed only hands the value to the callback; isSubscribed still reads true
        // afterwards.
        context.setSubscribed(false)
        assertEquals(listOf(false), subscribed)
        assertTrue(context.isSubscribed)
        // recallTopic reaches the page as onTranslateClick, counted once here.
        context.recallTopic()
        assertEquals(1, page.translateClicks)
        context.trackEvent("thread_option_click", "pin")
        // The chat id comes from the page's chat and the message id from its topic message.
        assertEquals("thread_option_click {\"chat_id\":\"c1\",\"message_id\":\"m1\",\"extra\":\"pin\"}",
            ShadowLog.getLogsForTag("Statistics").last().msg)
    }

    @Test
    fun anonymousTopicNeedsAMatchingSenderAndSelfThreadNeedsAChat() {
        val none = object : ThreadOptionContextImpl.ClickCallback { override fun onClick(subscribed: Boolean) {} }
        fun context(page: Page) = ThreadOptionContextImpl(View(RuntimeEnvironment.getApplication()), page, none)
        // With no topic message there is no sender to match.
        assertFalse(context(page("anon", null)).isThreadDetail)
        // An empty anonymous id does not count, even though the sender id equals it.
        assertFalse(context(page("", "")).isThreadDetail)
        assertFalse(context(page(null, "anon")).isThreadDetail)
        assertFalse(context(page("anon", "other")).isThreadDetail)
        // Even with matching ids, no chat means no self thread; the non-solo chat below fails the
        // same way.
        assertFalse(context(page("anon", "anon")).isSelfThread)
        assertFalse(context(page("anon", "anon", Chat().apply { isSoloChat = false })).isSelfThread)
    }
}
