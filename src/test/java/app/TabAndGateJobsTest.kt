/*
 * Runs a batch of unrelated app jobs end to end under Robolectric: each test builds the real
 * objects, feeds one input path and asserts what comes out. Several tests touch process-wide
 * state, such as the gate service, the settings fetcher, the passport controller found through
 * Koin and the bubble guide singleton. A test that changes that state either resets it first or
 * scopes it with withGates. The view tests lay out views by hand with fixed pixel bounds, so the
 * expected rectangles and rows can be worked out from those numbers.
 */
package app

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.mask.MaskRegionTags
import app.syvoria.BubbleGuideManager
import com.bytedance.ee.bear.document.bridgestatus.BridgeReadyModel
import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType
import com.norriren.framework.callback.Entity.ErrorResult
import com.ss.android.lark.chameleon.ChameleonHost
import com.ss.android.lark.chameleonv2.lkapi.manifest.IManifest
import com.ss.android.lark.chameleonv2.lkapi.syvoria.ISyvoRia
import com.ss.android.lark.appsetting.api.service.SettingFetcherImpl
import com.ss.android.lark.chat.R
import com.ss.android.lark.chat.chatwindow.chat.message.urlpreview.MessageCellsContainer
import com.ss.android.lark.chat.entity.chat.ChatTab
import com.ss.android.lark.maintab.entity.TabInfo
import com.ss.android.lark.maintab.export.TabAppInfo
import com.ss.android.lark.maintab.export.TabAppType
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.syvoria.SyvoRiaModule
import com.ss.android.lark.tab.space.tab.add.list.entity.SpaceSelectViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.list.entity.UrlUnRecognizedViewData
import com.ss.android.lark.tab.space.tab.add.modify.AddTabModifyViewModel
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.tab.ZalveVioListItem
import com.ss.android.vc.meeting.module.tab3.list.view.MeetingListView
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syvirel.SyviRelReadyHandler
import syvoria.SyvoRiaManifestSync
import syvoria.TalreRel
import testsupport.withGates
import tab.TabIdentify
import tab.moveToNav
import tab.removeTab
import tab.replaceTab
import tabcard.AddTabCardManager
import tabcard.ModifyUnrecognizedUrlCard
import tabcard.SpaceAddItemCard
import tabcard.UrlRecognizedCard
import tab.list.holder.HistoryViewHolder
import tab.list.holder.UpcomingViewHolder
import tags.TagDrawableFactory
import talsanex.TalsaNexRects
import talsanex.ViewRectCollector

/** The jobs of the document bridge's ready call, the gates' manifest, main tabs, chat tab cards, tags and mask rects. */
@RunWith(RobolectricTestRunner::class)
class TabAndGateJobsTest {
    /**
     * The application context is shared by every view built here. Nothing is attached to a window,
     * so tests that need layout call measure or layout themselves.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun thePreloadReadyCallReachesTheListenerWithItsPayload() {
        val models = ArrayList<BridgeReadyModel>()
        // Collects every model the handler passes on, so an ignored call shows up as an empty
        // list.
        val handler = SyviRelReadyHandler { models += it }
        assertEquals(BridgeAuthType.DOCS_ONLY, handler.authType())
        // A null payload is dropped before it reaches the listener, so the list stays empty. The
        // next call's JSON string is expected to arrive as the model's data exactly as given.
        handler.handle(null, null)
        assertTrue(models.isEmpty())
        handler.handle("{\"type\":\"docx\"}", null)
        assertEquals("{\"type\":\"docx\"}", models.single().data)
    }

    @Test
    fun aDeliveredGateReadsOnAndEachSettingsUpdatePushesItToTheAttachedContainer() {
        // Inside withGates the named gate reads on, and the featureGate map pushed below is
        // checked against that.
        withGates("chat.tab") {
            assertTrue(SyvoRiaModule.getSyvoRiaService().isEnable("chat.tab"))
            val sent = ArrayList<Pair<String, Any?>>()
            val host = object : ChameleonHost {
                override fun putData(event: String, data: Any?) {
                    sent += event to data
                }
            }
            val sync = SyvoRiaManifestSync()
            // Attaching registers the host for pushes, and only events sent while it is attached
            // end up in sent.
            sync.onAttach(host)
            (KoinJavaComponent.get(PassportController::class.java) as LocalPassportController)
                .switchTo(UserWithSession(User().apply { userId = "u28" }, UserSession("u28", "s1")))
            // The user is switched before the settings callbacks so that the pushed detail carries
            // u28. A successful fetch followed by a failed one must produce exactly one event
            // between them, which sent.single() enforces.
            SettingFetcherImpl.getInstance().onFetched(false)
            SettingFetcherImpl.getInstance().onFetchFailed(ErrorResult("offline"))

            val (event, detail) = sent.single()
            assertEquals(IManifest.Ipc.EventType.MANIFEST_UPDATE.value, event)
            detail as IManifest.Ipc.ManifestUpdateDetail
            assertEquals(IManifest.Ipc.ModuleType.InternalSyvoRia, detail.moduleType)
            assertEquals("u28", detail.userId)
            val property = detail.property as ISyvoRia.Internal.Property
            // Only the delivered gate appears in the statuses, and no live-stream entries are
            // expected alongside it.
            assertEquals(mapOf("chat.tab" to true), property.featureGate.statuses)
            assertTrue(property.liveStream.statuses.isEmpty())

            // After detaching, a further successful fetch must not reach the host, so the count
            // stays at the one event above.
            sync.onDetach(host)
            SettingFetcherImpl.getInstance().onFetched(true)
            assertEquals(1, sent.size)
        }
    }

    @Test
    fun aGuidesGateDefaultsOnUntilItsGuideHasShown() {
        // Shown-guide state is process wide, so the singleton is reset first to keep earlier tests
        // from leaking into this read.
        BubbleGuideManager.getInstance().reset()
        assertTrue(TalreRel.isFeatureEnabled("guide.favorite"))
    }

    @Test
    fun aGateDeliveredOffReadsOffWhateverTheCallersDefault() {
        // The read happens after the withGates block has closed and passes true as the default,
        // yet the gate is expected to read false.
        withGates("gate.delivered") {}
        assertFalse(SyvoRiaModule.getSyvoRiaService().isEnable("gate.delivered", true))
    }

    @Test
    fun tabIdentitiesCollapseHardwareAndOpenApps() {
        // A hardware-bound open app is expected to collapse into a native identity keyed videomm,
        // instead of keeping its open-app type and key mm.
        val device = TabAppInfo("mm", tabAppType = TabAppType.APP_TYPE_OPEN_APP, extra = TabAppInfo.Extra(hardwareBound = true))
        assertEquals(TabIdentify(TabAppType.APP_TYPE_NATIVE, "videomm"), TabIdentify.fromAppInfo(device))

        // Web apps from the default source share one identity whatever their key, so a and b
        // compare equal.
        val web = TabAppInfo("a", tabAppType = TabAppType.APP_TYPE_OPEN_APP, extra = TabAppInfo.Extra(TabAppInfo.BizType.WEB_APP))
        val otherWeb = TabAppInfo("b", tabAppType = TabAppType.APP_TYPE_OPEN_APP, extra = TabAppInfo.Extra(TabAppInfo.BizType.WEB_APP))
        assertEquals(TabIdentify.fromAppInfo(web), TabIdentify.fromAppInfo(otherWeb))
        val userWeb = TabAppInfo("c", tabAppType = TabAppType.APP_TYPE_OPEN_APP, source = TabAppInfo.NavigationSource.USER_SOURCE,
            extra = TabAppInfo.Extra(TabAppInfo.BizType.WEB_APP))
        // A user-sourced web app opens in push mode, and that mode keeps it apart from the shared
        // web-app identity.
        assertEquals(TabAppInfo.NavigationOpenMode.PUSH_MODE, TabIdentify.fromAppInfo(userWeb).openMode)
        assertNotEquals(TabIdentify.fromAppInfo(web), TabIdentify.fromAppInfo(userWeb))

        // A null app info falls back to the native conversation identity.
        assertEquals(TabIdentify(TabAppType.APP_TYPE_NATIVE, "conversation"), TabIdentify.fromNullableAppInfo(null))
    }

    @Test
    fun tabEditsBuildANewTabInfoAndKeepTheSource() {
        // The source has two main tabs and one nav tab, and primaryCount 2 and totalCount 3 match
        // that split.
        val source = TabInfo(1).apply {
            primaryCount = 2
            totalCount = 3
            addMainTab(TabAppInfo("chat"))
            addMainTab(TabAppInfo("docs", isErasable = true))
            addNavTab(TabAppInfo("mail"))
        }
        // Each edit returns a new TabInfo, and the source still holds both main apps afterwards.
        // Removal only happens when the app passed in is marked erasable, so the second call with
        // a plain docs entry leaves chat and docs in place.
        val removed = removeTab(source, TabAppInfo("docs", isErasable = true))
        assertEquals(listOf("chat"), removed.mainApps.keys.toList())
        assertEquals(2, source.mainApps.size)
        assertEquals(listOf("chat", "docs"), removeTab(source, TabAppInfo("docs")).mainApps.keys.toList())

        // Replacing by the key mail swaps that nav entry in place for calendar.
        val replaced = replaceTab(source, "mail", TabAppInfo("calendar"))
        assertEquals(listOf("calendar"), replaced.navApps.keys.toList())

        // Moving chat to nav puts it ahead of mail. primaryCount stays at 2 even though the main
        // list shrinks to one.
        val moved = moveToNav(source, TabAppInfo("chat"))
        assertEquals(listOf("docs"), moved.mainApps.keys.toList())
        assertEquals(listOf("chat", "mail"), moved.navApps.keys.toList())
        assertEquals(2, moved.primaryCount)
    }

    @Test
    fun theAddTabPageShowsTheCardOfThePickedEntry() {
        val container = FrameLayout(context)
        val adding = AddTabModifyViewModel(mode = 0)
        val manager = AddTabCardManager(adding)
        // With no selected entry there is no card to attach, so attachCard returns null.
        assertNull(manager.attachCard(container))

        // A recognized URL gets the recognized card, whose title view shows the entry's title.
        adding.selectViewData = UrlRecognizedViewData("page", "Weekly notes", "https://example.com/notes")
        assertTrue(manager.attachCard(container) is UrlRecognizedCard)
        assertEquals("Weekly notes", container.findViewById<TextView>(R.id.url_recognize_title).text.toString())

        // In add mode an unrecognized URL shows the space item card with its arrow hidden. The
        // container holds one child after two attaches, so the previous card is replaced rather
        // than stacked.
        adding.selectViewData = UrlUnRecognizedViewData("x", "https://example.com/x")
        assertTrue(manager.attachCard(container) is SpaceAddItemCard)
        assertEquals(1, container.childCount)
        assertEquals(View.GONE, container.findViewById<View>(R.id.space_item_arrow).visibility)

        // Modify mode starts here from a URL tab. A picked space document still shows the space
        // card, but an unrecognized URL switches to the editable card prefilled with the link.
        val modifying = AddTabModifyViewModel(mode = 1, originData = ChatTab(1, "Link", ChatTab.ChatTabType.URL))
        modifying.selectViewData = SpaceSelectViewData("docx", "Plan", "https://example.com/docx/tok")
        assertTrue(AddTabCardManager(modifying).attachCard(container) is SpaceAddItemCard)
        modifying.selectViewData = UrlUnRecognizedViewData("x", "https://example.com/x")
        assertTrue(AddTabCardManager(modifying).attachCard(container) is ModifyUnrecognizedUrlCard)
        assertEquals("https://example.com/x", container.findViewById<EditText>(R.id.url_modify_edit).text.toString())
    }

    @Test
    fun pastingADocumentLinkTurnsTheEntryIntoADocument() {
        val viewModel = AddTabModifyViewModel(mode = 1)
        // The field starts empty, so a paste over the range 0 to 0 becomes the field's whole new
        // text.
        viewModel.selectViewData = UrlUnRecognizedViewData("x", "")
        val container = FrameLayout(context)
        val card = AddTabCardManager(viewModel).attachCard(container) as ModifyUnrecognizedUrlCard
        val holder = com.ss.android.lark.tab.space.tab.add.modify.ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder(container.getChildAt(0))
        val paste = ModifyUnrecognizedUrlCard.UrlPasteCallback(holder, card)

        // Text that is not a link leaves the entry unrecognized. A document link turns the
        // selection into a recognized entry typed DOC, with the pasted link as its url.
        paste.onPaste("not a link", 0, 0)
        assertTrue(viewModel.selectViewData is UrlUnRecognizedViewData<*>)
        paste.onPaste("https://example.com/docx/doxcn123", 0, 0)
        val doc = viewModel.selectViewData as UrlRecognizedViewData<*>
        assertEquals(ChatTab.ChatTabType.DOC, doc.data)
        assertEquals("https://example.com/docx/doxcn123", doc.url)
    }

    @Test
    fun aDocumentLinkPastedOverTheFieldsTextTurnsTheEntryIntoADocument() {
        val viewModel = AddTabModifyViewModel(mode = 1)
        viewModel.selectViewData = UrlUnRecognizedViewData("x", "https://example.com/x")
        val container = FrameLayout(context)
        val card = AddTabCardManager(viewModel).attachCard(container) as ModifyUnrecognizedUrlCard
        val holder = com.ss.android.lark.tab.space.tab.add.modify.ModifyUnRecognizeUrlItemBinder.ModifyUrlViewHolder(container.getChildAt(0))
        // The range 0 to 21 spans the whole prefilled link, whose length is 21, so the paste
        // replaces the field's text instead of inserting into it.
        ModifyUnrecognizedUrlCard.UrlPasteCallback(holder, card).onPaste("https://example.com/docx/doxcn123", 0, 21)
        assertEquals("https://example.com/docx/doxcn123", (viewModel.selectViewData as UrlRecognizedViewData<*>).url)
    }

    @Test
    fun aMissingTagFallsBackToTheExternalLabel() {
        // Only intrinsic widths are compared. A null tag builds the same width as the External
        // label, while the shorter Ext differs, so the width follows the text.
        val fallback = TagDrawableFactory.create(context, null).build()!!
        val external = TagDrawableFactory.create(context, "External").build()!!
        assertEquals(external.intrinsicWidth, fallback.intrinsicWidth)
        assertNotEquals(external.intrinsicWidth, TagDrawableFactory.create(context, "Ext").build()!!.intrinsicWidth)
    }

    @Test
    fun maskRectsComeFromTaggedViewsInsideVisibleCells() {
        val root = FrameLayout(context)
        val cells = MessageCellsContainer(context)
        val cell = FrameLayout(context)
        val name = TextView(context)
        val hidden = TextView(context).apply { visibility = View.INVISIBLE }
        cell.addView(name)
        cell.addView(hidden)
        cells.addView(cell)
        root.addView(cells)
        // Only name and hidden carry a provider, and hidden is INVISIBLE, so only name should
        // yield a rect.
        MaskRegionTags.setMaskRegionProvider(name, TalsaNexRects.getFullViewProvider())
        MaskRegionTags.setMaskRegionProvider(hidden, TalsaNexRects.getFullViewProvider())
        // Rects come out in root coordinates. Name's top 20 plus the cell's 50 plus the cells' 100
        // gives 170, and its bottom 60 gives 210. Every parent sits at left 0, so x stays 10 to
        // 110.
        root.layout(0, 0, 400, 800)
        cells.layout(0, 100, 400, 700)
        cell.layout(0, 50, 400, 150)
        name.layout(10, 20, 110, 60)
        hidden.layout(10, 70, 110, 90)

        assertEquals(listOf(RectF(10f, 170f, 110f, 210f)), ViewRectCollector.getVisibleRects(root))

        // The whole-view provider is expected to widen the rect to the cell's 0 to 400 span while
        // keeping name's rows 170 to 210.
        MaskRegionTags.setMaskRegionProvider(name, TalsaNexRects.getWholeViewProvider())
        assertEquals(listOf(RectF(0f, 170f, 400f, 210f)), ViewRectCollector.getVisibleRects(root))

        // The cells container is 600 tall, and the cell now starts at 650 inside it, wholly past
        // that bottom. So no rect survives, even though name still has a provider.
        cell.layout(0, 650, 400, 750)
        name.layout(10, 80, 110, 120)
        assertTrue(ViewRectCollector.getVisibleRects(root).isEmpty())
        // A view that was never added to the container is not reported as visible.
        assertFalse(cells.isChildVisible(TextView(context)))
    }

    @Test
    fun theMeetingsTabShowsEachMeetingInTheRowOfItsStatus() {
        val list = MeetingListView(context)
        val clicked = ArrayList<ZalveVioListItem>()
        list.clickListener = MeetingListView.ClickListener { _, item -> clicked += item }
        // Times are in seconds. A sortTime 330 s ahead is 5.5 minutes, which the row is expected
        // to show as In 6 min.
        val now = System.currentTimeMillis() / 1000
        val upcoming = ZalveVioListItem().apply {
            meetingStatus = ZalveVioListItem.MeetingStatus.MEETING_UPCOMING
            meetingTopic = "Sync"
            meetingSource = VideoChat.MeetingSource.VC_FROM_INTERVIEW
            sortTime = now + 330
            endTime = now + 3600
            meetingNumber = "123456789"
        }
        val past = ZalveVioListItem().apply {
            meetingStatus = ZalveVioListItem.MeetingStatus.MEETING_END
            sortTime = now - 7200
            endTime = now - 3600
        }
        list.setItems(listOf(upcoming, past))
        // Measuring and laying out the list at a fixed size makes the RecyclerView bind both rows,
        // so their holders can be fetched by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)

        val upcomingRow = list.findViewHolderForAdapterPosition(0) as UpcomingViewHolder
        // The interview source prefixes the topic. An upcoming row shows the countdown and hides
        // the date range, and the nine-digit meeting number is grouped in threes.
        assertEquals("Interview: Sync", upcomingRow.title.text.toString())
        assertEquals("In 6 min", upcomingRow.countdown.text.toString())
        assertEquals(View.VISIBLE, upcomingRow.countdown.visibility)
        assertEquals(View.GONE, upcomingRow.dateRange.visibility)
        assertEquals("ID: 123 456 789", upcomingRow.meetingId.text.toString())
        // Both kinds of row forward their clicks to the list's listener, in the order clicked.
        upcomingRow.itemView.performClick()
        val pastRow = list.findViewHolderForAdapterPosition(1) as HistoryViewHolder
        pastRow.itemView.performClick()
        assertEquals(listOf(upcoming, past), clicked)
        upcomingRow.release()
    }
}
