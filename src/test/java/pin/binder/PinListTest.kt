/*
 * Robolectric tests covering how CaltaZoController picks a pin's view type, and several cells. The
 * cells are the common frame for extension content, video, text, unknown, a thread found by
 * search, location, a forwarded thread and forwarded messages. Each test builds PinItems around
 * Messages from the message helper, binds them to a holder and checks views, started activities
 * and the calls log. The listener logs click, viewClick, longClick and touch in order. Touch
 * returns false, so a consumed event can be traced to the cell rather than the listener. Started
 * activities are read in order from Robolectric's application shadow.
 */
package pin.binder

import android.content.Context
import android.view.InputDevice
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.feed.bucket.PinItem
import app.pin.view.CommonPinAdapter
import app.pincontent.PinContentPayload
import card.CardDataSource2
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.IMFileResult
import com.ss.android.lark.auditsdk.v2.receivecheck.entity.ValidateIMFileResult
import com.ss.android.lark.biz.im.api.extension.cell.PinCellExtension
import com.ss.android.lark.biz.im.api.extension.cell.PinCellUIType
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.MediaContent
import com.ss.android.lark.chat.entity.message.content.PostContent
import com.ss.android.lark.chat.entity.message.content.ShareUserCardContent
import com.ss.android.lark.image.entity.BaseImageSet
import com.ss.android.lark.image.entity.Image
import com.ss.android.lark.image.entity.QuareNexScene
import com.ss.android.lark.pin.CaltaZoStore
import com.ss.android.lark.pin.PinModule
import com.ss.android.lark.pin.impl.CaltaZoAdapter
import com.ss.android.lark.pin.impl.CaltaZoController
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pin.binder.MediaBinder
import pin.binder.SyraLorBinder
import pin.binder.ThreadSyraLorBinder
import app.caltazo.viewholder.ThreadSyraLorViewHolder
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.ChatterInfo
import com.ss.android.lark.chat.entity.message.content.ImageContent
import com.ss.android.lark.chat.entity.message.content.SyraLorContent
import pin.binder.LocationBinder
import app.caltazo.viewholder.LocationViewHolder
import com.ss.android.lark.chat.entity.location.LocationDescription
import com.ss.android.lark.chat.entity.message.content.LocationContent
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import pin.binder.ThreadInfoBinder
import app.caltazo.viewholder.SearchResultViewHolder
import app.model5.MessageItem2
import app.model5.SearchItem
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import pinbinder.TextMessageBinder
import pinbinder.UnknownMessageBinder

/** The pin list's cell choice, the common frame of extension cells, the video and text cells. */
@RunWith(RobolectricTestRunner::class)
class PinListTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)
    private val inflater = LayoutInflater.from(context)
    private val calls = mutableListOf<String>()

    private val listener = object : CaltaZoAdapter.PinItemListener {
        override fun onItemClick(view: View, item: PinItem) { calls += "click" }
        override fun onItemViewClick(view: View, item: PinItem) { calls += "viewClick" }
        override fun onItemLongClick(view: View, item: PinItem): Boolean { calls += "longClick"; return true }
        override fun onItemTouch(view: View, item: PinItem, event: MotionEvent): Boolean { calls += "touch"; return false }
        override fun onItemRefresh(item: PinItem) {}
        override fun onItemDismiss(item: PinItem) {}
        override fun onItemAvatarClick(item: PinItem) {}
    }

    /**
     * Each message gets an explicit type (UNKNOWN by default) and a content that may be null or of
     * any type. Tests can therefore steer getItemViewType either by type or by content.
     */
    private fun message(type: Message.Type = Message.Type.UNKNOWN, content: Any? = null) =
        Message().apply { setType(type); setMessageContent(content) }

    @Test
    fun aPinsCellComesFromAnExtensionsMapThenItsTypeThenItsContent() {
        // Maps POST to view type 7, which must win over the built-in type for POST.
        val extensionMap = mapOf(Message.Type.POST to 7)
        // The traced order: the extension map comes first (POST gives 7). Next comes the message
        // type (POST gives 2, FOLDER gives 32768). Last comes the content class (PostContent gives
        // 2, ShareUserCardContent gives 65536).
        assertEquals(7, CaltaZoController.getItemViewType(message(Message.Type.POST), extensionMap))
        assertEquals(2, CaltaZoController.getItemViewType(message(Message.Type.POST), emptyMap()))
        assertEquals(32768, CaltaZoController.getItemViewType(message(Message.Type.FOLDER), emptyMap()))
        assertEquals(2, CaltaZoController.getItemViewType(message(content = PostContent()), emptyMap()))
        assertEquals(65536, CaltaZoController.getItemViewType(
            message(content = ShareUserCardContent("u-1", "Ada", "a-1")), emptyMap()))
        // No message, or a content no cell knows: the unknown cell.
        assertEquals(0, CaltaZoController.getItemViewType(null, extensionMap))
        // A String content matches no cell, so the result is 0, the same as for a null message.
        assertEquals(0, CaltaZoController.getItemViewType(message(content = "?"), emptyMap()))
    }

    @Test
    fun anExtensionsContentSitsInTheCommonFrameAndThePayloadFillsIt() {
        // A fresh store holds only the factory registered here, so single() below returns it.
        val store = CaltaZoStore()
        store.registerCellFactory(object : PinCellExtension {
            override fun getMessageTypeMap() = mapOf(Message.Type.IMAGE to 9)
            // Matches on item type 9, which the type map gives IMAGE. viewType is ignored.
            override fun isMatch(itemType: Int, viewType: Int) = itemType == 9
            override fun getCellUiType() = PinCellUIType.PIN_CELL_CONTENT
            override fun createContentView(context: Context, presenter: CardDataSource2<PinItem>): View = TextView(context)
        })
        val extension = store.getCellFactories().single()
        val item = PinItem(message(Message.Type.IMAGE)).apply { title = "Pinned by Ada"; summary = "Sketch" }
        // Only the extension's own type map routes this IMAGE message to 9.
        assertEquals(9, CaltaZoController.getItemViewType(item.message, extension.getMessageTypeMap()))

        val cell = CommonPinAdapter(context, listener)
        // The content view comes from the extension. The common frame wraps it with the pin's
        // title and the row gestures.
        cell.setContent(extension.createContentView(context, pin3.PinItemPresenter(context, listener)))
        // The payload is the only code writing into the extension's view. Here it copies the pin's
        // summary into the TextView during bind.
        cell.setContentContext(PinContentPayload { view, pin -> (view as TextView).text = pin.summary })
        val holder = cell.createViewHolder(inflater, parent)
        cell.bind(holder, 0, item)
        assertEquals("Pinned by Ada", holder.titleView.text.toString())
        assertEquals("Sketch", (holder.contentView as TextView).text.toString())
        holder.itemView.performClick()
        holder.itemView.performLongClick()
        // Row click and long press still reach the listener, even though the frame does not own
        // the content view.
        assertEquals(listOf("click", "longClick"), calls)
    }

    /**
     * The cover has both an origin and a thumbnail key. A file check result is attached only when
     * check is given, paired with the optional policy result. scene sets quareNexScene as given.
     */
    private fun video(check: IMFileResult? = null, policy: ValidateResult.Result? = null, scene: QuareNexScene? = null): PinItem {
        val cover = BaseImageSet().apply {
            origin = Image().apply { key = "origin" }
            thumbnail = Image().apply { key = "thumb" }
        }
        return PinItem(message(content = MediaContent(cover, 3000)).apply {
            if (check != null) validateIMFileResult = ValidateIMFileResult(check, policy?.let { ValidateResult(it) })
            quareNexScene = scene
        })
    }

    @Test
    fun aVideoShowsThePlayLabelOnlyWhenItMayBePlayed() {
        val binder = MediaBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        // For the cover, the navigator picks the thumbnail key over the origin.
        assertEquals("thumb", PinModule.getInstance().pinListNavigator.getThumbnailShowImage(video().message.content as MediaContent)?.key)

        // A file check of ALLOW together with a policy of ALLOW shows the label.
        binder.bind(holder, 0, video(IMFileResult.ALLOW, ValidateResult.Result.ALLOW))
        assertEquals(View.VISIBLE, holder.playLabel.visibility)
        // Still being checked, denied on receipt, refused by the preview policy, removed as abusive.
        listOf(
            video(IMFileResult.CHECKING),
            video(IMFileResult.DENY),
            video(IMFileResult.ALLOW, ValidateResult.Result.DENY),
            video(scene = QuareNexScene.CSAM_DELETE)
        ).forEach {
            // Every case rebinds the same holder. This also checks that bind hides a label left
            // visible by the previous bind.
            binder.bind(holder, 0, it)
            assertEquals(View.GONE, holder.playLabel.visibility)
        }
        // A regular clean-up alone leaves the label.
        binder.bind(holder, 0, video(scene = QuareNexScene.UNIFIED_REGULAR_DELETE))
        assertEquals(View.VISIBLE, holder.playLabel.visibility)

        holder.playLabel.performClick()
        holder.imageView.performLongClick()
        // A secondary button press is taken whatever the listener answers.
        val pointer = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_MOUSE }
        // Builds a button-press event with the secondary button down, one mouse pointer and a
        // mouse source.
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_BUTTON_PRESS, 1, arrayOf(pointer),
            arrayOf(MotionEvent.PointerCoords()), 0, MotionEvent.BUTTON_SECONDARY, 1f, 1f, 0, 0,
            InputDevice.SOURCE_MOUSE, 0)
        // dispatchGenericMotionEvent returns true even though onItemTouch returned false, so the
        // cell consumes secondary presses itself.
        assertTrue(holder.imageView.dispatchGenericMotionEvent(event))
        // Entries in order: viewClick from the play-label tap, longClick from the image, touch
        // from the secondary press.
        assertEquals(listOf("viewClick", "longClick", "touch"), calls)
    }

    @Test
    fun aTextPinShowsItsTextAndAPinNoCellKnowsSaysItCantBeShown() {
        val text = TextMessageBinder(context, listener)
        val textHolder = text.createViewHolder(inflater, parent)
        text.bind(textHolder, 0, PinItem(message()).apply { summary = "See you at 10" })
        // A text pin hides its title view and shows the pin's summary as its content.
        assertEquals(View.GONE, textHolder.titleView.visibility)
        assertEquals("See you at 10", textHolder.contentView.text.toString())

        val unknown = UnknownMessageBinder(context)
        val holder = unknown.createViewHolder(inflater, parent)
        unknown.bind(holder, 0, PinItem(message()))
        // The unknown cell shows the unsupported-message string from resources.
        assertEquals(context.getString(com.ss.android.lark.pin.R.string.Lark_Pin_UnsupportedMessage), holder.contentView.text.toString())
        // No listener: taps do nothing.
        assertTrue(holder.itemView.performClick())
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun aThreadFoundBySearchShowsItsChatWithTheMatchHighlighted() {
        val binder = ThreadInfoBinder(context)
        val holder = SearchResultViewHolder.SearchResultViewHolderFactory.create(inflater, parent)
        val hit = SearchItem().apply {
            title = "Design review"; subtitle = "review"; text = "the review moved to Friday"; keywords = listOf("review")
        }
        binder.bind(holder, 0, MessageItem2(message(), hit))
        val title = holder.groupName.text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        // The span starts after the 7 characters of "Design " and runs to the end of the
        // 13-character title, covering exactly the keyword.
        assertEquals("Design ".length to title.length, title.getSpanStart(span) to title.getSpanEnd(span))
        assertEquals(View.VISIBLE, holder.messageContent.visibility)
        assertTrue(holder.messageContent.text.toString().contains("review"))

        // No text and no documents: the content line goes; a pin that is no search hit changes nothing.
        binder.bind(holder, 0, MessageItem2(message(), SearchItem().apply { setTitle("Design review") }))
        assertEquals(View.GONE, holder.messageContent.visibility)
        // The hand-set text lets the next bind prove it writes nothing to this holder.
        holder.groupName.text = "kept"
        binder.bind(holder, 0, PinItem(message()))
        assertEquals("kept", holder.groupName.text.toString())
    }

    @Test
    fun aLocationShowsThePlaceAndItsBubbleOpensTheMap() {
        val binder = LocationBinder(context, listener)
        val holder = LocationViewHolder.LocationViewHolderFactory.create(inflater, parent)
        // A named place with an empty description, at latitude 31.2 and longitude 121.5.
        val place = LocationContent(LocationDescription("Harbour Café", ""), 31.2, 121.5, null)
        binder.bind(holder, 0, PinItem(message(content = place)).apply { isBorderless = true })
        assertEquals("Harbour Café", holder.locationTitle.text.toString())
        // An empty description hides its view.
        assertEquals(View.GONE, holder.locationDesc.visibility)
        // No map picture: the plain one, with no loading spinner.
        assertEquals(View.GONE, holder.locationImageLoading.visibility)
        // The title keeps end padding greater than zero in this borderless binding.
        assertTrue(holder.locationTitle.paddingEnd > 0)

        // The bubble tap starts an activity that the Robolectric shadow then queues.
        holder.locationBubble.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The geo URI repeats the coordinates as the query and puts the name in parentheses.
        // Uri.decode removes any percent-encoding so the name compares as plain text.
        assertEquals("geo:31.2,121.5?q=31.2,121.5(Harbour Café)", opened.data.toString().let { android.net.Uri.decode(it) })

        // A place without a name is named by the location label.
        binder.bind(holder, 0, PinItem(message(content = LocationContent(LocationDescription("", "Pier 3"), 0.0, 0.0, null))))
        // An empty name leaves only the location label with its trailing space, and the
        // description fills its own view.
        assertEquals("[Location] ", holder.locationTitle.text.toString())
        assertEquals("Pier 3", holder.locationDesc.text.toString())
    }

    /**
     * Forwarded content with one image message from sender u-1, that sender's ChatterInfo, an
     * empty first string and the given origin chat.
     */
    private fun forwarded(chat: Chat?): SyraLorContent {
        val picture = message(Message.Type.IMAGE, ImageContent(BaseImageSet().apply { thumbnail = Image().apply { key = "t-1" } })).apply {
            fromId = "u-1"
        }
        return SyraLorContent("", listOf(picture), mapOf("u-1" to ChatterInfo("u-1", "Ada", ""))).apply { originChat = chat }
    }

    @Test
    fun aForwardedThreadShowsWhereItComesFromAndItsTapOpensThatChat() {
        val binder = ThreadSyraLorBinder(context, listener)
        val holder = ThreadSyraLorViewHolder.ThreadSyraLorViewHolderFactory.create(inflater, parent)
        // A group chat the user belongs to. Membership decides the from label and the avatar shown
        // below.
        val chat = Chat().apply { id = "c-7"; name = "Design"; isMember = true; type = Chat.Type.GROUP }
        binder.bind(holder, 0, PinItem(message(content = forwarded(chat))))
        val card = holder.contentHolder
        assertEquals("Thread", card.titleView.text.toString())
        assertEquals("Design", card.fromView.text.toString())
        // No subtitle: the first message's digest.
        assertEquals("[Image]", card.contentView.text.toString())
        assertEquals(View.VISIBLE, card.imageView.visibility)

        holder.itemView.performClick()
        // The row tap opens the origin chat through an app link built from its id, c-7, without a
        // listener callback.
        assertEquals(android.net.Uri.parse("app://client/chat/c-7"),
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data)
        // The long press on the card root is the only event here that reaches the listener.
        card.rootView.performLongClick()
        assertEquals(listOf("longClick"), calls)

        // From a chat the user left: the topic group label, and no avatar to open it by.
        binder.bind(holder, 0, PinItem(message(content = forwarded(chat.apply { isMember = false }))))
        assertEquals("From a topic group", card.fromView.text.toString())
        assertEquals(View.GONE, card.fromIconView.visibility)
    }

    @Test
    fun forwardedMessagesShowTheirTitleAndALinePerSender() {
        val binder = SyraLorBinder(context, listener)
        val holder = binder.createViewHolder(inflater, parent)
        // Reuses the image message from forwarded(null), so the content line comes from sender
        // u-1's name and the image digest.
        val content = SyraLorContent("Chat history of Design", forwarded(null).messages, mapOf("u-1" to ChatterInfo("u-1", "Ada", "")))
        val pinned = message(content = content).apply { id = "m-5" }
        binder.bind(holder, 0, PinItem(pinned))
        assertEquals("Chat history of Design", holder.title.text.toString())
        // One line per sender, in the form: name, a colon and a space, then the message digest.
        assertEquals("Ada: [Image]", holder.content.text.toString())
        // Binding copies the pinned message's id into the content's messageId.
        assertEquals("m-5", content.messageId)
        holder.rootView.performClick()
        // The root tap goes to onItemViewClick.
        assertEquals(listOf("viewClick"), calls)
    }
}
