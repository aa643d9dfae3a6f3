/*
 * Binds a chat link result with SearchLinkBinder and checks both tap targets. A tap on the row
 * reports the result's id and position to the BinderConfig listener, and a tap on the open-chat
 * view starts an ACTION_VIEW activity whose URI points at the link's chat.
 */
package search.binder

import android.content.Intent
import android.widget.FrameLayout
import com.ss.android.lark.search.dto.info.SearchBaseInfo
import com.ss.android.lark.search.dto.info.SearchLinkInfo
import com.ss.android.lark.search.ui.result.BinderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import search.holder.AvatarViewHolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.binder.SearchLinkBinder

/** A link found in chats, shown by the link row delegate: its title, who sent it, and its two taps. */
@RunWith(RobolectricTestRunner::class)
class SearchLinkBinderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aLinkRowShowsItsUrlAndSenderAndOpensTheResultOrItsChat() {
        val tapped = mutableListOf<String>()
        val config = BinderConfig(context).apply {
            clickListener = object : BinderConfig.OnItemClickListener<SearchBaseInfo, AvatarViewHolder> {
                override fun onResultClick(info: SearchBaseInfo, fromUser: Boolean, position: Int) { tapped += "${info.id}@$position" }

                override fun onKnowledgeItemClick(info: SearchBaseInfo, expand: Boolean, position: Int) {}
            }
        }
        val delegate = SearchLinkBinder(config)
        val holder = delegate.createViewHolder(context, FrameLayout(context), 0)
        // Only the fields the row reads are set here.
        val link = SearchLinkInfo().apply {
            id = "l1"
            originalUrl = "https://example.com/plan"
            fromName = "Ann"
            createTime = 1_700_000_000L
            chatId = "c1"
        }
        delegate.bindViewHolder(holder, link, 4)

        // The row title shows the original URL.
        assertEquals("https://example.com/plan", holder.nameView.text.toString())
        // Only the sender prefix is checked, because the formatted time follows it.
        assertTrue(holder.sendMsgView.text.toString().startsWith("Ann at "))

        holder.root.performClick()
        assertEquals(listOf("l1@4"), tapped)

        holder.openChatView.performClick()
        // Robolectric's shadow of the application context holds the activity the open-chat tap
        // started.
        val opened = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The chat URI ends with the link's chat id.
        assertEquals("app://client/chat/c1", opened.dataString)
    }
}
