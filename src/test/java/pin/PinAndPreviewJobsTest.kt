/*
 * Robolectric tests for the chat's pins and previews: the lynx preview page, URL pin cards and
 * their hit points, finding a pinned message, the URL preview widget, single link cards, opening
 * links, input drafts and resource refs. Each test gets a fresh launcher activity, built when the
 * class is instantiated and destroyed after the test. The helpers build a group chat, a transform
 * context with a chosen width, and a URL card whose render tree has fixed heights, so layouts have
 * something to measure.
 */
package pin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.pin2.PinVoBuilder
import app.pin.MessagePinPayload
import app.pin.SydeLiaPayload
import caltalio.vo.CaltaLioItem
import chat.pin4.CaltaZo
import chat.pin6.SydeLia
import chat.widget2.CaltaLioContext
import com.bytedance.lark.pb.basic.v1.UrlPreviewEntity
import com.norriren.component.ui.layout.LKUIRoundableLayout
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.chat.core.api.ChatCoreModule
import com.ss.android.lark.chat.base.view.vo.message.BaseTextContentVO
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.PinType
import com.ss.android.lark.chat.chatwindow.chat.newstruct.common.entity.preview.PinUrlPreviewHangPoint
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.CaltaLio
import com.ss.android.lark.chat.chatwindow.chat.v2.plugin.widget.model.entity.urlpreview.UrlPreviewPreviewContent
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.MessageInfo
import com.ss.android.lark.export.entity.CardComponent
import com.ss.android.lark.export.entity.InlinePreviewEntity
import com.ss.android.lark.export.entity.PreviewHangPoint
import com.ss.android.lark.export.entity.RenderRouterEntity
import com.ss.android.lark.export.entity.Type
import com.ss.android.lark.export.entity.UrlCardPreviewEntity
import com.ss.android.lark.export.entity.preview.UrlPreviewBody
import com.ss.android.lark.export.entity.preview.UrlPreviewState
import com.ss.android.lark.tangram.base.style.TCStyle
import com.valreria.platform.model.preview.AttachmentSnapshot
import com.valreria.platform.model.preview.InputDraftSnapshot
import com.valreria.platform.model.preview.ResourceRefKind
import message.item.MessageModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import pin.PinMessageFinder
import pin.hitpoint.PinHitPointCollector
import pin2.AnnouncementPinFactory
import pin2.PlainPinFactory
import pin2.SydeLiaFactory
import pin2.UrlPreviewComponentFactory
import preview.lynx.PreviewLynxFragment
import preview2.InputDraftCache
import preview2.createResourceRef
import preview2.toLocalPath
import urlpreview.UrlPreviewChatItem
import urlpreview.widget.UrlPreviewWidgetBinder
import urlpreview2.SingleUrlCardModeDecider

/** The pins' and previews' jobs: the lynx preview page, the chat's pins and their URL cards, the URL widget, input drafts. */
@RunWith(RobolectricTestRunner::class)
class PinAndPreviewJobsTest {
    /**
     * Built as a field, so the new instance JUnit makes for each test gives every test its own
     * activity.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: LauncherActivity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * A fresh chat per call, so no test sees changes made by another.
     */
    private fun chat() = Chat().apply { id = "chat-1"; name = "Design team"; type = Chat.Type.GROUP }

    /**
     * The width lambda supplies the width a card may take. Null means no width is known, which
     * leaves URL pins without a card.
     */
    private fun transContext(width: Int? = 900) =
        UrlPreviewComponentFactory.TransContext(activity, chat(), { width }, activity)

    /** A card whose render router is a rounded layout holding a flex layout. */
    private fun card(previewId: String = "urlPreview-1"): UrlCardPreviewEntity =
        UrlCardPreviewEntity(previewId, "https://docs.example/d/1", "Spec", "", "t1").apply {
            inlineEntity = InlinePreviewEntity(previewId, InlinePreviewEntity.Url("https://docs.example/d/1"), "msg-1",
                InlinePreviewEntity.AppInfo(7L, 2L), UrlPreviewEntity.SingleCardMode.INLINE_NOT_DISPLAY)
            // The fixed heights of root and flex give the card a frame with non-zero height once
            // it is laid out.
            renderRouterEntity = RenderRouterEntity("root", null, mapOf(
                "root" to CardComponent(Type.EMPTY, null, TCStyle(height = 40f), listOf("flex")),
                "flex" to CardComponent(Type.FLEX_LAYOUT, null, TCStyle(height = 20f), emptyList())))
            // Template t1 points at root, and the current state s1 points at t1, so the card
            // resolves to this render tree.
            previewBody = UrlPreviewBody(mapOf("t1" to UrlPreviewBody.Template("root")),
                mapOf("s1" to UrlPreviewState("t1", UrlPreviewState.CardUrl("https://docs.example/d/1", null))), "s1")
        }

    @Test
    fun theLauncherOpensTheLynxPreviewWithThePageInItsContainer() {
        // Opening the screen adds the fragment, and idling the main looper runs the pending
        // transaction.
        activity.open(Screens.find("PreviewLynxFragment")!!)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<ViewGroup>(com.valreria.ivykit.R.id.root_layout)
        val container = root.findViewById<ViewGroup>(com.valreria.ivykit.R.id.preview_lynx_container)
        // The page view's content description carries the loaded lynx URL, which is how the test
        // reads it.
        val page = container.getChildAt(0).contentDescription.toString()
        // The page URL is encoded into surl, hide_nav_bar=0 is repeated at the end, and the title
        // stays visible.
        assertTrue(page, page.startsWith("aweme://lynxview/?surl=https%3A%2F%2Fexample.com%2Fpreview%3Fhide_nav_bar%3D0&"))
        assertTrue(page.endsWith("&hide_nav_bar=0"))
        assertEquals(View.VISIBLE, root.findViewById<TextView>(com.valreria.ivykit.R.id.title).visibility)

        // A page that asks to hide the bar gets no title.
        val hidden = PreviewLynxFragment().apply { arguments = android.os.Bundle().apply { putString("url", "https://example.com/p?hide_nav_bar=1") } }
        activity.showFragment(hidden)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, hidden.requireView().findViewById<View>(com.valreria.ivykit.R.id.title).visibility)
    }

    @Test
    fun aPinnedLinkGetsItsCardAndOtherPinsAreLeftToTheirBuilders() {
        val hangPoint = PinUrlPreviewHangPoint("urlPreview-1", "https://docs.example/d/1", card())
        val payload = SydeLiaPayload(11L, "https://docs.example/d/1", "Spec", null, false, false, hangPoint)
        val pin = CaltaZo(11L, PinType.URL_PIN, payload, CaltaZo.UrlInfo("https://docs.example/d/1", isDoc = true))

        // With a width of 900, the URL pin gets a card preview.
        val vo = SydeLiaFactory().build(pin, transContext()) as SydeLia
        assertEquals(11L, vo.pinId)
        assertNotNull(vo.preview)
        // The payload's hang point is no longer the object that was passed in.
        assertTrue(pin.payload.let { (it as SydeLiaPayload).getPreviewHangPoint() } !== hangPoint)
        // The card's frame is laid out.
        assertTrue(vo.preview!!.getFrame().height() > 0f)

        // Pins of another type, or with no room for a card, give no card.
        assertNull(AnnouncementPinFactory().build(pin, transContext()))
        // Without a URL, title or width, the factory still builds a SydeLia, but one with no
        // preview.
        val narrow = SydeLiaFactory().build(pin.copy(payload = SydeLiaPayload(11L, null, null, null, false, false, hangPoint)), transContext(width = null)) as SydeLia
        assertNull(narrow.preview)

        // The hit points skip the "add" entry and report each pin once.
        ShadowLog.clear()
        // Two builders run over the same pin, and then the SydeLia built earlier is added again,
        // all before a single report.
        val builders: List<PinVoBuilder> = listOf(SydeLiaFactory(), PlainPinFactory())
        val collector = PinHitPointCollector()
        builders.forEach { collector.addPin(it.build(pin, transContext())!!) }
        collector.addPin(vo).report()
        // One report writes exactly one line under this tag.
        val line = ShadowLog.getLogsForTag("NewStructPinHitPoint").single().msg
        assertEquals(line, 1, Regex("top_id").findAll(line).count())
        // isDoc = true on the pin's URL info yields url_type doc.
        assertTrue(line, line.contains("\"top_type\":\"url\"") && line.contains("\"url_type\":\"doc\""))
    }

    @Test
    fun aPinnedMessageIsReplacedOnlyByANewerFinalVersion() {
        // Builds a message from its id, update time and pre-message flag.
        fun message(id: String, update: Long, pre: Boolean = false) =
            Message().apply { setId(id); updateTime = update; isPreMessage = pre }
        val pin = CaltaZo(5L, PinType.MESSAGE_PIN, MessagePinPayload(message("42", 10), null))
        val other = CaltaZo(6L, PinType.URL_PIN, null)

        // Pins of other types are skipped, and the incoming message has the pinned id with a newer
        // update time.
        val found = PinMessageFinder.findPinnedMessage(listOf(other, pin), MessageInfo(message("42", 20), null))
        assertEquals(5L, found!!.getPinId())
        // The found pin's payload now holds the newer message, with update time 20 instead of 10.
        assertEquals(20L, (found.payload as MessagePinPayload).message!!.updateTime)

        // A newer but pre message, a different id, or a non-numeric id all give null.
        assertNull(PinMessageFinder.findPinnedMessage(listOf(pin), MessageInfo(message("42", 30, pre = true), null)))
        assertNull(PinMessageFinder.findPinnedMessage(listOf(pin), MessageInfo(message("7", 30), null)))
        assertNull(PinMessageFinder.findPinnedMessage(listOf(pin), MessageInfo(message("x", 30), null)))
    }

    @Test
    fun theUrlWidgetShowsItsCardAndOpensTheStatesPageOnClick() {
        val widget = CaltaLio(3L, CaltaLio.WidgetType.URL_PREVIEW,
            UrlPreviewPreviewContent(PinUrlPreviewHangPoint("urlPreview-1", "https://docs.example/d/1", card())))
        // Created with a width of 900, so the item can be measured.
        val item = UrlPreviewChatItem.create(widget, transContext())!!
        assertTrue(item.isVisibleInList())
        assertNotNull(item.measureSize(activity))

        val binder = UrlPreviewWidgetBinder(CaltaLioContext(chat()))
        val container = FrameLayout(activity)
        // Binding puts a rounded layout into the container as its root.
        binder.bindData(item, binder.createViewHolder(item, container))
        val root = container.getChildAt(0) as LKUIRoundableLayout
        assertEquals(com.ss.android.lark.chat.R.id.preview_root_view, root.id)

        // A rebind keeps the same root.
        binder.bindData(item, binder.createViewHolder(item, container))
        // Rebinding into the same container reuses the existing root instead of adding another.
        assertSame(root, container.getChildAt(0))

        root.performClick()
        // A click starts an activity whose data is the card's URL.
        assertEquals("https://docs.example/d/1", shadowOf(activity).nextStartedActivity.dataString)

        // A long click goes to the chat's widget click listener.
        var clicked: CaltaLioItem? = null
        // Binds through the nested ViewHolder2 on the same container, so the context's listener
        // receives the long-clicked item.
        UrlPreviewWidgetBinder(CaltaLioContext(chat()) { i, _ -> clicked = i }).bindData(item, UrlPreviewWidgetBinder.ViewHolder2(container))
        container.getChildAt(0).performLongClick()
        assertSame(item, clicked)

        // A widget without a preview is hidden and leaves the container as it was.
        val empty = UrlPreviewChatItem.create(CaltaLio(4L, CaltaLio.WidgetType.URL_PREVIEW, UrlPreviewPreviewContent(null)), transContext())!!
        // isAvailable is false when the content has no hang point.
        assertFalse(binder.isAvailable(empty))
    }

    // A link that no app on the device takes (here one without a scheme) opens nothing.
    @Test
    fun aLinkNoAppTakesOpensNothing() {
        // With activity checking on, Robolectric only records intents that some activity resolves,
        // so the schemeless link leaves nothing started.
        shadowOf(activity.application).checkActivities(true)
        ChatCoreModule.chatCoreDependency.getBrowserDependency().openUrl(activity, "docs.example/d/1", 0, null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aSingleLinkMessageShowsItsCardByTheServersMode() {
        val hang = PreviewHangPoint("p1", "https://docs.example/d/1", card("p1"))
        // Text that is only the link, with spaces around it, counts as a single link message.
        val single = MessageModel(Message(), BaseTextContentVO(" https://docs.example/d/1 ", mapOf("p1" to hang)))
        assertTrue(SingleUrlCardModeDecider.needShowSingleCard(single, false))

        val text = MessageModel(Message(), BaseTextContentVO("see https://docs.example/d/1", mapOf("p1" to hang)))
        assertFalse(SingleUrlCardModeDecider.needShowSingleCard(text, false))
        // The same mixed text shows the single card when the second argument is true.
        assertTrue(SingleUrlCardModeDecider.needShowSingleCard(text, true))
    }

    @Test
    fun inputDraftsComeBackAsCopiesUntilTheyExpire() {
        val draft = InputDraftSnapshot("hello", listOf(AttachmentSnapshot("a1", "image", "/sdcard/a.jpg", mapOf("w" to 1))))
        // saveNew stores the draft and returns the key to fetch it by.
        val key = InputDraftCache.saveNew(draft)
        val back = InputDraftCache.getDraft(key)!!
        assertEquals(draft, back)
        // The returned draft is equal to the saved one, but its attachment's extra map is a
        // different object.
        assertFalse(back.attachments[0].extra === draft.attachments[0].extra)

        // A zero lifetime and a clock 1 ms ahead make every stored entry expired.
        InputDraftCache.evictExpired(ttlMs = 0, nowMs = System.currentTimeMillis() + 1)
        assertNull(InputDraftCache.getDraft(key))

        // A key that was only touched can be discarded once, and the second discard finds nothing.
        InputDraftCache.touch("k")
        assertTrue(InputDraftCache.discard("k"))
        assertFalse(InputDraftCache.discard("k"))
    }

    @Test
    fun resourceRefsAreSortedByWhereTheirUriPoints() {
        // A bare path is a local URI.
        assertEquals(ResourceRefKind.LOCAL_URI, createResourceRef("/sdcard/a.jpg")!!.kind)
        // A file URI converts to its path without the scheme.
        assertEquals("/sdcard/a.jpg", createResourceRef("file:///sdcard/a.jpg")!!.toLocalPath())
        // A content URI still gives a ref, but one with no local file path.
        assertNull(createResourceRef("content://media/1")!!.toLocalPath())
        assertEquals(ResourceRefKind.REMOTE_URL, createResourceRef("https://x/a.jpg")!!.kind)
        // A blank URI with a key gives a remote key ref.
        assertEquals(ResourceRefKind.REMOTE_KEY, createResourceRef(" ", key = "img-key")!!.kind)
        // An unsupported scheme gives no ref, and so does null.
        assertNull(createResourceRef("ftp://x/a"))
        assertNull(createResourceRef(null))
    }
}
