/*
 * Checks the markdown click handler, which is built from a chat context holding a message, a bot,
 * chat params and extra event params. It covers copying a snippet, reporting a link click together
 * with its cited source, and tracing when links are shown. The message's ext carries a
 * meta_info_list entry, which pairs a link's replace text with a source id and type, and an agent
 * id. Reported events are read back from Statistics log lines as JSON.
 */
package velreza

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.FrameLayout
import app.blockquote.CodeSnippet
import app.blockquote.MarkDownLinkInfo
import com.valreria.evdanix.chat.ChatParam
import com.valreria.evdanix.view.textview.impl.CustomMarkdownTextView
import com.valreria.im.bean.bot.BotModel
import com.valreria.im.bean.message.Message
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MarkdownTextViewClickHandlerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val message = Message().apply {
        messageId = "m1"
        conversationId = "c1"
        ext = mapOf(
            "meta_info_list" to """[{"replace_text":"[Docs](https://docs.example.com/a)","source_id":"s9","source_type":"doc"}]""",
            "agent_id" to "agent7",
        )
    }
    private val handler = MarkdownTextViewClickHandler(
        ChatContext(message, BotModel("bot1"), ChatParam(sceneId = "scene1", enterFrom = ""), eventExtra = { mapOf("page" to "chat") })
    )

    private fun sent(event: String) = ShadowLog.getLogsForTag("Statistics").filter { it.msg.startsWith("$event ") }
        .map { JSONObject(it.msg.substringAfter(' ')) }

    @Test
    fun copyingATableGivesPlainTextAndHtmlAndReportsTheCopy() {
        // The preference turns on HTML copy, so the clip carries an HTML part next to the plain
        // text.
        context.getSharedPreferences("flow_settings", Context.MODE_PRIVATE).edit().putBoolean("html_copy_enabled", true).commit()
        val view = CustomMarkdownTextView(context)
        FrameLayout(context).addView(view)

        handler.copyCode(context, view, CodeSnippet("| a | **b** |\n|---|---|\n| 1 | 2 |", "table"), view)
        // The copy is checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle()

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0)
        // The table becomes tab-separated rows: the bold markers are stripped, the separator row
        // is dropped, and the header row becomes th cells in the HTML.
        assertEquals("a\tb\n1\t2", clip.text.toString())
        assertEquals("<table><tr><th>a</th><th>b</th></tr><tr><td>1</td><td>2</td></tr></table>", clip.htmlText)
        val event = sent("copy_button_click").single()
        // The snippet's language "table" goes out as improve_from_chat_message, and the page value
        // from eventExtra is merged into the event.
        assertEquals(listOf("bot1", "chat", "table", "chat"), listOf("bot_id", "enter_from", "improve_from_chat_message", "page").map { event.getString(it) })
    }

    @Test
    fun aClickOnALinkReportsItWithTheSourceItCites() {
        val text = SpannableString("See Docs and Chat")
        text.setSpan(URLSpan("https://docs.example.com/a"), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(URLSpan("coco://sendMessage?ext=%7B%22s%24wiki_link%22%3A1%7D"), 13, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val view = CustomMarkdownTextView(context).apply { setMarkdown(text) }
        // The text is set as spannable so that a Selection can be placed on it below.
        view.setText(text, android.widget.TextView.BufferType.SPANNABLE)

        // a selection over exactly the second link hits it alone
        android.text.Selection.setSelection(view.text as android.text.Spannable, 13, 17)
        handler.handleLinkClick(view, view)
        // no selection and no tap: nothing is hit
        android.text.Selection.removeSelection(view.text as android.text.Spannable)
        handler.handleLinkClick(view, view)

        val click = sent("special_soft_link_click").single()
        // The title is the linked text and the link index is 2 for the second link in the text.
        assertEquals(listOf("Chat", "2", "2", "agent7"), listOf("title", "link_index", "link_type", "agent_id").map { click.getString(it) })

        android.text.Selection.setSelection(view.text as android.text.Spannable, 4, 8)
        handler.handleLinkClick(view, view)
        val docs = sent("special_soft_link_click").last()
        // The first link's URL appears in the meta_info_list entry's replace text, so that entry's
        // source id and type are attached and the link type is 3.
        assertEquals(listOf("s9", "doc", "3"), listOf("source_id", "source_type", "link_type").map { docs.getString(it) })
    }

    @Test
    fun eachLinkIsTracedOncePerPlaceAndThePcGuideOncePerView() {
        val view = CustomMarkdownTextView(context)
        val guide = MarkDownLinkInfo("Get the app", "https://example.com/pc?pc_guide_scene=download", 0, 11)
        // Place 0 is handled twice and place 1 once, all with the same guide link.
        repeat(2) { handler.handleMarkdownLink(0, guide, view) }
        handler.handleMarkdownLink(1, guide, view)

        // The PC guide is reported once for the view across three calls, and its scene comes from
        // the link's pc_guide_scene query value.
        assertEquals(listOf("download"), sent("pc_guide_link_show").map { it.getString("pc_guide_scene") })
        // Each place is traced once, and floor_order is the place plus one: 0 gives 1 and 1 gives
        // 2.
        assertEquals(listOf(1L, 2L), sent("highlight_word_show").map { it.getLong("floor_order") })
    }
}
