/*
 * Robolectric tests that start the launcher activity and check the pin list's post (rich-text)
 * cell. They cover the real list opened from the launcher, clickable spans in the rich text, when
 * the link card replaces the body, edited and light-text rendering, and how PinCellAdapterFactory
 * chooses between extension and built-in cells. An activity controller is built per test and torn
 * down in close. close also resets light-text mode on the shared PinModule singleton, so one
 * test's mode cannot leak into the next. The bind helper creates RichTextBinder with no listener,
 * so every opened screen checked here comes from the cell itself.
 */
package pin.binder

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.bucket.PinItem
import app.pin.view.CommonPinAdapter
import card.CardDataSource2
import com.bytedance.lark.pb.basic.v1.File
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.biz.im.api.extension.cell.PinCellExtension
import com.ss.android.lark.biz.im.api.extension.cell.PinCellUIType
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageUrlPreview
import com.ss.android.lark.chat.entity.message.content.PostContent
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.impl.v3.binder.viewholder.RichTextViewHolder
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileViewModel
import com.ss.android.lark.widget.richtext.RichText
import com.ss.android.lark.widget.richtext.RichTextElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator.createElement
import com.ss.android.lark.widget.richtext.RichTextElementCreator.createParagraphElement
import com.ss.android.lark.widget.richtext.RichTextFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pin.binder.RichTextBinder
import pin3.PinCellAdapterFactory
import pinbinder.UnknownMessageBinder

/** The pin list the launcher opens, its post cell (rich text, link card, light text) and the cell factory. */
@RunWith(RobolectricTestRunner::class)
class RichTextPinTest {
    /**
     * setup takes the launcher through create, start and resume, so its views exist before a test
     * starts.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity = controller.get()
    private val parent = FrameLayout(activity)

    @After
    fun close() {
        // The handler lives on a process-wide singleton. Without this reset, a test that turns
        // light text on would change later binds.
        PinModule.getInstance().pinActionHandler.isLightTextMode = false
        controller.pause().stop().destroy()
    }

    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    private fun link(url: String, title: String? = "Plan") = MessageUrlPreview().apply { this.url = url; this.title = title }

    /**
     * Every post has message id m-9 and chat id c-9. The link test reads both back from the intent
     * and the chat service.
     */
    private fun post(body: RichText, title: String? = null, vararg previews: MessageUrlPreview) = Message().apply {
        id = "m-9"; chatId = "c-9"; setType(Message.Type.POST)
        setMessageContent(PostContent().apply { this.title = title; richText = body; urlPreviewList = previews.toList() })
    }

    /**
     * compact sets isCompact on the PinItem. In light-text mode this switches the cell to its
     * single-line light text view.
     */
    private fun bind(message: Message, compact: Boolean = false): RichTextViewHolder {
        val binder = RichTextBinder(activity, null)
        val holder = binder.createViewHolder(activity.layoutInflater, parent)
        binder.bind(holder, 0, PinItem(message).apply { isCompact = compact })
        return holder
    }

    @Test
    fun thePinListOpensFromTheLauncherWithThePostsTextLinkCardAndFooter() {
        activity.open(Screens.find("Pin list")!!)
        // The pin list screen puts its RecyclerView as the first child of the screen container.
        val list = activity.findViewById<FrameLayout>(R.id.screen_container).getChildAt(0) as RecyclerView
        // A RecyclerView creates no holders until it is measured and laid out. An exact 1080 by
        // 1920 size gives rows for findViewHolderForAdapterPosition to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val post = list.findViewHolderForAdapterPosition(0) as RichTextViewHolder
        assertEquals("Release plan", post.contentView.titleView.text.toString())
        assertEquals("The plan is here: https://example.com/plan by @Ada", post.contentView.richTextView.text.toString())
        assertEquals(View.VISIBLE, post.mUrlPreviewLayout.visibility)
        assertEquals("Dates and owners of the next release", post.mUrlDescTV.text.toString())
        // Only the start of the footer is checked: the pinner and a separator.
        assertTrue(post.itemView.findViewById<TextView>(com.ss.android.lark.pin.R.id.pin_footer).text.startsWith("Pinned by Ada · "))
        // The second post has no preview; the last row is the footer.
        assertEquals(View.GONE, (list.findViewHolderForAdapterPosition(1) as RichTextViewHolder).mUrlPreviewLayout.visibility)
        // The third row has view type -2, the footer.
        assertEquals(-2, list.adapter!!.getItemViewType(2))

        post.mUrlPreviewLayout.performClick()
        // The card tap opens the preview's own URL, and the body tap then opens chat c-1 by app
        // link.
        assertEquals("https://example.com/plan", nextStarted().dataString)
        post.contentView.performClick()
        assertEquals("app://client/chat/c-1", nextStarted().dataString)
    }

    /**
     * Spans are sorted by start offset, so destructuring follows the text order: anchor, at,
     * mention, phone.
     */
    private fun spans(holder: RichTextViewHolder): List<ClickableSpan> {
        val text = holder.contentView.richTextView.text as Spanned
        return text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
    }

    @Test
    fun theTextsLinksMentionsAndPhoneNumbersOpenWhatTheyName() {
        val body = RichText().apply {
            val d = elements.dictionary
            d["a"] = createElement(RichTextElement.AnchorProperty().apply { href = "https://example.com/a"; content = "the notes" })
            d["t"] = createElement(RichTextElement.TextProperty().apply { content = " from " })
            d["at"] = createElement(RichTextElement.AtProperty().apply { userId = "u-7"; content = "Cai" })
            d["m"] = createElement(RichTextElement.MentionProperty().apply { id = "u-8"; content = "Dee" })
            d["p"] = createElement(RichTextElement.TextProperty().apply { content = ", call 555 0100" })
            // The paragraph lists its children in reading order, and that order fixes the span
            // order.
            d["root"] = createParagraphElement(false).apply { childIds = listOf("a", "t", "at", "m", "p") }
        }
        val holder = bind(post(body))
        val view = holder.contentView.richTextView
        val (anchor, at, mention, phone) = spans(holder)
        anchor.onClick(view)
        nextStarted().let {
            assertEquals("https://example.com/a", it.dataString)
            // The anchor's intent carries the post's message id as an extra.
            assertEquals("m-9", it.getStringExtra(PinModule.EXTRA_MESSAGE_ID))
        }
        // After the tap, the chat service reports this link as clicked for chat c-9.
        assertTrue(PinModule.getInstance().pinChatService.isLinkClicked("c-9", "https://example.com/a"))

        // A mention opens its user's profile; a second tap at once is dropped.
        at.onClick(view)
        at.onClick(view)
        assertEquals("u-7", nextStarted().getStringExtra(UserProfileViewModel.KEY_CHATTER_ID))
        mention.onClick(view)
        assertEquals("u-8", nextStarted().getStringExtra(UserProfileViewModel.KEY_CHATTER_ID))
        // Exactly two profile intents came from three taps, so the quick repeat on the at span
        // queued nothing.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        phone.onClick(view)
        // The phone text becomes a dial intent, with the space percent-encoded as %20 in the tel
        // URI.
        assertEquals(Intent.ACTION_DIAL to "tel:555%200100", nextStarted().let { it.action to it.dataString })
    }

    @Test
    fun aCardShowsForOneTitledPreviewAndABodyThatIsOnlyTheLinkGives() {
        val url = "https://example.com/only"
        // The body is only the link and there is no title: just the card.
        var holder = bind(post(RichTextFactory.fromPlainText(" $url "), null, link(url)))
        // The order checked is content view, divider, card.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(holder.contentView.visibility, holder.mDivider.visibility, holder.mUrlPreviewLayout.visibility))
        // With a title the title stays over the card.
        holder = bind(post(RichTextFactory.fromPlainText(url), "Read this", link(url)))
        // With a title, the content view stays visible, but its rich text view is hidden because
        // the body only repeats the link.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(holder.contentView.visibility, holder.contentView.richTextView.visibility, holder.mDivider.visibility))
        // Two previews, an untitled one, or a deleted message: no card.
        for (message in listOf(post(RichTextFactory.fromPlainText("x"), null, link(url), link("https://example.com/b")),
            post(RichTextFactory.fromPlainText("x"), null, link(url, null)),
            post(RichTextFactory.fromPlainText("x"), null, link(url)).apply { status = Message.Status.DELETED })) {
            // Each case hides the card: more than one preview, a preview without a title, or a
            // DELETED status.
            assertEquals(View.GONE, bind(message).mUrlPreviewLayout.visibility)
        }
        // A cleaned message's text is greyed.
        val cleaned = bind(post(RichTextFactory.fromPlainText("x")).apply { isCleaned = true })
        // A cleaned message's text uses the caption colour resource.
        assertEquals(activity.getColor(com.ss.android.lark.pin.R.color.text_caption), cleaned.contentView.richTextView.currentTextColor)
    }

    @Test
    fun editedPostsSayWhenAndCompactLightRowsListTheirFiles() {
        val body = RichTextFactory.fromPlainText("Draft v2")
        // An updateTime later than createTime marks the post as edited.
        val edited = post(body).apply { createTime = 1_000; updateTime = 2_000 }
        // A first bind on the same message, so the assertions below show a second bind does not
        // add the note again.
        bind(edited)
        val holder = bind(edited)
        val text = holder.contentView.richTextView.text.toString()
        // The text holds "Last updated" exactly once after two binds.
        assertTrue(text, text.startsWith("Draft v2\nLast updated ") && text.indexOf("Last updated") == text.lastIndexOf("Last updated"))
        // fromPlainText built 2 elements, and the count is unchanged, so the note was never
        // written into the shared RichText.
        assertEquals(2, body.elements.dictionary.size)

        PinModule.getInstance().pinActionHandler.isLightTextMode = true
        val files = post(RichTextFactory.fromPlainText("Agenda\nsecond line"), "Kickoff").apply {
            (content as PostContent).attachments = listOf(File("k", "plan.pdf", 10))
        }
        val light = bind(files, compact = true)
        // Light mode keeps only the body's first line and appends each attachment as a file label
        // and its name.
        assertEquals("Agenda [File] plan.pdf", light.contentView.lightTextView.text.toString())
        assertEquals(View.GONE, light.contentView.richTextView.visibility)
        assertEquals("Kickoff", light.contentView.titleView.text.toString())
    }

    @Test
    fun theCellFactoryTakesAnExtensionsCellBeforeItsOwnAndAnUnknownTypeGetsTheUnknownCell() {
        // Each extension maps no message types and matches only view type 99.
        fun extension(type: PinCellUIType) = object : PinCellExtension {
            override fun getMessageTypeMap() = emptyMap<Message.Type, Int>()
            override fun isMatch(itemType: Int, viewType: Int) = viewType == 99
            override fun getCellUiType() = type
            override fun createContentView(context: Context, presenter: CardDataSource2<PinItem>): View = TextView(context)
        }
        val store = PinModule.getDependency().getCaltaZoStore()
        // A custom extension without a holder leaves the row to the next one.
        store.registerCellFactory(extension(PinCellUIType.PIN_CELL_CUSTOMIZE))
        store.registerCellFactory(extension(PinCellUIType.PIN_CELL_CONTENT))
        // A factory given 99 as its last argument lets the content extension match, so item 2 gets
        // the common frame.
        assertTrue(PinCellAdapterFactory(activity, null, null, null, 99).createItemFactory(2) is CommonPinAdapter)
        val own = PinCellAdapterFactory(activity, null, null, null, 0)
        // With 0, no extension matches, so item 2 falls to the built-in rich text binder and item
        // 3 to the unknown binder.
        assertTrue(own.createItemFactory(2) is RichTextBinder)
        assertTrue(own.createItemFactory(3) is UnknownMessageBinder)
    }
}
