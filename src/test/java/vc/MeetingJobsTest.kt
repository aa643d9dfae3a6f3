/*
 * Robolectric tests for several meeting features, each test one job named by its leading comment:
 * full-screen dialog scenes, status-bar areas, the link dialog, the device-registration cookie,
 * lobby join types, image loading through Glide, calendar prompt notifications, audio demo
 * statistics and presenters that reach registered views. Tests that build an activity tear it down
 * at their end, and tests with posted work idle the main looper before asserting. The dialog test
 * finishes its meeting in a finally block so a failing assertion does not leave the session in
 * MeetingSessionManager.
 */
package vc

import android.app.Activity
import android.os.Looper
import app.fragment.presenter.MeetingComponents
import vc.inmeeting.statusbar.CountDownHolder
import android.app.NotificationManager
import callback12.CalendarStartPromptWrapper
import com.ss.android.lark.notification.export.entity.Notice
import com.ss.android.vc.entity.VideoChatPrompt
import org.robolectric.Shadows.shadowOf
import vc.calendar.prompt.CalendarPromptNotice
import vc.calendar.prompt.CalendarPromptNotification
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext
import org.robolectric.shadows.ShadowLog
import vc.audio.tracking.AudioDemoHitPoint
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.imageloader.ResourceFetcher
import app.imageloader.asModelLoader
import app.meeting.service.MeetingServiceImpl
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.ss.android.lark.miravia.dependency.image.VCUrlImage
import com.ss.android.vc.R
import com.ss.android.vc.entity.InMeetingData.RecordMeetingData.RecordingStatus
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.response.JoinMeetingEntity
import com.ss.android.vc.entity.response.RejoinVideoChatEntity
import com.ss.android.vc.meeting.module.floatingwindow.FloatWindowView
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.android.vc.meeting.module.lobby.receiveLobby.ReceiveLobbyView
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import com.ss.vc.core.inmeeting.module.lobby.LobbyJoinType
import meeting.MeetingSessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vc.devicecookie.CookieStoreProvider
import vc.devicecookie.NeedyCookieManager
import vc.dialog.FullDialogController
import vc.dialog.FullDialogViewModel
import vc.floatwindow.FloatWindowModule
import vc.floatwindow.FloatWindowPresenter
import vc.image.glide.VCUrlImageModelLoaderFactory
import vc.inmeeting.statusbar.RecordAreaHolder
import vc.inmeeting.statusbar.TimeLimitHolder
import vc.jumpdialog.ClickableLinkSpan
import vc.jumpdialog.JumpMaxWidthDialogController
import vc.jumpdialog.JumpMessageDialogBuilder
import vc.lobby.JoinTypeResolver
import vc.lobby.LobbyModule
import vc.lobby.ReceiveLobbyPresenter
import java.io.ByteArrayInputStream
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class MeetingJobsTest {

    // Job: a meeting's full-screen dialogs. The meeting puts the dialog presenter in its models; the
    // view model finds it, and the presenter's commands open, re-open and close the scenes it lists.
    @Test
    fun fullDialogsFollowTheMeetingsPresenter() {
        val sessions = MeetingSessionManager.getInstance()
        // createMeeting(null) gives a session with no video chat; the session is also a
        // MeetingComponents, which supplies the user id the view model needs.
        val session = sessions.createMeeting(null)
        try {
            val viewModel = FullDialogViewModel(session.getCreatingId(), (session as MeetingComponents).getUserId())
            // Registered before any scene command, so each command below shows up in
            // uiState.dialogList.
            viewModel.register()
            // The controller is fetched from the session's model container under the
            // FullDialogController.logger key and cast.
            val controller = session.getModelContainer().getModel(FullDialogController.logger) as FullDialogController
            val params = hashMapOf<String, Any?>("tab" to 1)

            // After these two calls the list is MEETING_INFO then MYAI_LISTENING keyed "key"; the
            // third call turns it into MYAI_LISTENING then MEETING_INFO.
            controller.closeScene(FullDialogScene.MEETING_INFO, null, null)
            controller.closeScene(FullDialogScene.MYAI_LISTENING, null, "key")
            // Closing a listed scene again takes the new params and moves it to the end.
            controller.closeScene(FullDialogScene.MEETING_INFO, params, null)
            val list = viewModel.uiState.dialogList
            assertEquals(listOf(FullDialogScene.MYAI_LISTENING, FullDialogScene.MEETING_INFO), list.map { it.getScene() })
            // The moved MEETING_INFO entry now carries the new params, with tab set to 1.
            assertEquals(params, list[1].getSceneParams())

            // A scene with another key is not the listed one.
            controller.dismissScene(FullDialogScene.MYAI_LISTENING, "other")
            assertEquals(2, viewModel.uiState.dialogList.size)
            // Dismissing with the matching key removes only that scene; clearDialogs then empties
            // the whole list.
            controller.dismissScene(FullDialogScene.MYAI_LISTENING, "key")
            assertEquals(listOf(FullDialogScene.MEETING_INFO), viewModel.uiState.dialogList.map { it.getScene() })
            controller.clearDialogs()
            assertTrue(viewModel.uiState.dialogList.isEmpty())
        } finally {
            sessions.finishMeeting(session)
        }
    }

    // Job: the meeting's status bar. Each area is inflated from its stub on first show; the time limit
    // rewrites its text only when the minutes change, and recording shows its status text.
    @Test
    fun statusBarAreasInflateOnFirstShow() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        // Inflated without a parent; the time limit text view cannot be found yet because its area
        // is still a stub.
        val root = LayoutInflater.from(activity).inflate(R.layout.vc_meeting_status_bar, null) as LinearLayout
        assertNull(root.findViewById(R.id.time_limit_tv))

        val timeLimit = TimeLimitHolder(root, false)
        // show(30) inflates the stub and writes "(30 minutes)"; show(45) then rewrites the same
        // TextView, which was looked up only once.
        timeLimit.show(30)
        val text = root.findViewById<TextView>(R.id.time_limit_tv)
        assertEquals("(30 minutes)", text.text.toString())
        timeLimit.show(45)
        assertEquals("(45 minutes)", text.text.toString())
        // hide() sets the whole area to GONE.
        timeLimit.hide()
        assertEquals(View.GONE, root.findViewById<View>(R.id.time_limit_area).visibility)

        val record = RecordAreaHolder(root, false)
        record.show()
        // While initializing, the text reads as starting and the recording tag stays GONE;
        // MEETING_RECORDING switches the text and makes the tag visible.
        record.setStatus(RecordingStatus.MEETING_RECORD_INITIALIZING)
        assertEquals("Starting recording…", root.findViewById<TextView>(R.id.record_text).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.recording_tag).visibility)
        record.setStatus(RecordingStatus.MEETING_RECORDING)
        assertEquals("Recording", root.findViewById<TextView>(R.id.record_text).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.recording_tag).visibility)

        val countDown = CountDownHolder(root, false)
        // The deadline lies 65 seconds ahead, shown as minutes and seconds: 65 s becomes "01:05".
        // The looper is idled before the text is read.
        countDown.update(System.currentTimeMillis() + 65_000, false)
        countDown.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:05", root.findViewById<TextView>(R.id.countdown_area).text.toString())
        // hideCountDown leaves the countdown text empty.
        countDown.hideCountDown()
        assertEquals("", root.findViewById<TextView>(R.id.countdown_area).text.toString())
        controller.pause().stop().destroy()
    }

    // A recording that started before the status bar first showed is shown at once.
    @Test
    fun aRecordingSetBeforeTheFirstShowIsShown() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val root = LayoutInflater.from(controller.get()).inflate(R.layout.vc_meeting_status_bar, null) as LinearLayout
        val record = RecordAreaHolder(root, false)
        // The status is set before show(); the holder keeps it and applies it once the area is
        // inflated.
        record.setStatus(RecordingStatus.MEETING_RECORDING)
        record.show()
        assertEquals("Recording", root.findViewById<TextView>(R.id.record_text).text.toString())
        controller.pause().stop().destroy()
    }

    // Job: the max-width dialog shows the text between @@ marks as a link that calls back when tapped;
    // a message without marks is shown as it is.
    @Test
    fun jumpDialogLinksTheMarkedText() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        var clicks = 0
        val listener = object : JumpMaxWidthDialogController.OnLinkClickListener {
            override fun onLinkClicked() {
                clicks++
            }
        }
        // For "Open @@the page@@ now" the marks are dropped, so the shown text is "Open the page
        // now" and the single link covers "the page", from index 5 up to 13 exclusive.
        val dialog = JumpMessageDialogBuilder(activity).linkMessage("Open @@the page@@ now").onLinkClick(listener).build()
        val message = dialog.findViewById<TextView>(R.id.ud_dialog_content_message_tv)
        assertEquals("Open the page now", message.text.toString())
        val text = message.text as Spanned
        val span = text.getSpans(0, text.length, ClickableLinkSpan::class.java).single()
        assertEquals(5, text.getSpanStart(span))
        assertEquals(13, text.getSpanEnd(span))
        // Invoking onClick on the span reaches the listener exactly once.
        span.onClick(message)
        assertEquals(1, clicks)

        val plain = JumpMessageDialogBuilder(activity).linkMessage("No link here").build()
        val plainText = plain.findViewById<TextView>(R.id.ud_dialog_content_message_tv).text
        // Passes whether the text is plain or a Spanned without link spans.
        assertFalse(plainText is Spanned && plainText.getSpans(0, plainText.length, ClickableLinkSpan::class.java).isNotEmpty())
        controller.pause().stop().destroy()
    }

    // Job: the device registration keeps only its needy cookie ("ttreq") from a Set-Cookie, per host.
    @Test
    fun onlyTheNeedyCookieIsKept() {
        // A Set-Cookie for any other name is dropped, so the host gets no cookie header.
        NeedyCookieManager.saveCookieHeader("https://reg.example.com/device", "other=1; Path=/")
        assertEquals(null, NeedyCookieManager.getCookieHeader("https://reg.example.com/device"))
        NeedyCookieManager.saveCookieHeader("https://reg.example.com/device", "ttreq=abc; Path=/")
        // The cookie saved for one path comes back for another path on the same host, as
        // name=value without its attributes.
        assertEquals("ttreq=abc", NeedyCookieManager.getCookieHeader("https://reg.example.com/other"))
        // The stored flags are the cookie's own: one without a domain is host-only, none is httpOnly.
        fun kept() = CookieStoreProvider.getCookieStore().getCookies("https://reg.example.com/")!!.single()
        assertEquals(false to true, kept().httpOnly() to kept().hostOnly())
        // Adding a Domain attribute makes the stored cookie a domain cookie, so hostOnly turns
        // false; the new ttreq replaces the old one, since kept() still finds exactly one.
        NeedyCookieManager.saveCookieHeader("https://reg.example.com/device", "ttreq=def; Domain=example.com; Max-Age=60")
        assertEquals(false to false, kept().httpOnly() to kept().hostOnly())
        // A host outside that domain gets no header.
        assertNull(NeedyCookieManager.getCookieHeader("https://elsewhere.example.org/"))
        // An unparseable URL must not throw; the test has no assertion after it, so only an
        // exception would fail it.
        NeedyCookieManager.saveCookieHeader("not a url", "ttreq=x")
    }

    // Job: the lobby tells which server answer put the user in it; an answer without its meeting is none.
    @Test
    fun joinTypeFollowsTheAnswer() {
        // Each answer type maps to its own LobbyJoinType; a JoinMeetingEntity wrapping null yields
        // UNKNOWN, and isJoinResponse rejects an arbitrary object such as a string.
        assertEquals(LobbyJoinType.JOIN_MEETING_RESPONSE, JoinTypeResolver.getJoinType(JoinMeetingEntity(VideoChat())))
        assertEquals(LobbyJoinType.REJOIN_VIDEO_CHAT_RESPONSE, JoinTypeResolver.getJoinType(RejoinVideoChatEntity(VideoChat())))
        assertEquals(LobbyJoinType.UNKNOWN, JoinTypeResolver.getJoinType(JoinMeetingEntity(null)))
        assertFalse(JoinTypeResolver.isJoinResponse("not an answer"))
    }

    // Job: a VCUrlImage is loaded through Glide's url loader; an image without url fails at once.
    @Test
    fun urlImagesLoadThroughTheUrlLoader() {
        val asked = mutableListOf<String>()
        // A Glide url loader written for the test: it records each url it is asked for and answers
        // with a one-byte stream holding 7.
        val urlLoader = object : ModelLoader<GlideUrl, InputStream> {
            override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                        asked += model.toStringUrl()
                        callback.onDataReady(ByteArrayInputStream(byteArrayOf(7)))
                    }

                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.REMOTE
                })

            override fun handles(model: GlideUrl) = true
        }
        // The factory built over urlLoader, turned into a ModelLoader that accepts VCUrlImage.
        val loader = VCUrlImageModelLoaderFactory(urlLoader).asModelLoader()
        val results = mutableListOf<Any?>()
        val callback = object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) {
                results += data?.read()
            }

            override fun onLoadFailed(e: Exception) {
                results += e.javaClass.simpleName
            }
        }
        // The first load reaches urlLoader and yields the byte 7; the second, with an empty url,
        // fails with IllegalArgumentException and never asks urlLoader, so asked holds one url.
        loader.buildLoadData(VCUrlImage("https://img.example.com/a.png"), 10, 10, Options())!!.fetcher.loadData(Priority.NORMAL, callback)
        loader.buildLoadData(VCUrlImage(""), 10, 10, Options())!!.fetcher.loadData(Priority.NORMAL, callback)
        assertEquals(listOf("https://img.example.com/a.png"), asked)
        assertEquals(listOf<Any?>(7, "IllegalArgumentException"), results)
    }

    // Job: the image loader learns VCUrlImage from the plugin module Glide reads from the manifest.
    @Test
    fun glideLoadsUrlImagesThroughThePlugin() {
        val app = RuntimeEnvironment.getApplication()
        // Asks Glide's registry, built for the app, for the loaders that take a VCUrlImage; the
        // first one fails an empty url with the message "VCUrlImage url is empty".
        val loaders = Glide.get(app).registry.getModelLoaders(VCUrlImage(""))
        val failures = mutableListOf<String>()
        loaders.first().buildLoadData(VCUrlImage(""), 10, 10, Options())!!.fetcher.loadData(Priority.NORMAL,
            object : DataFetcher.DataCallback<Any> {
                override fun onDataReady(data: Any?) {}

                override fun onLoadFailed(e: Exception) {
                    failures += e.message.orEmpty()
                }
            })
        assertEquals(listOf("VCUrlImage url is empty"), failures)
    }

    // Job: a calendar start prompt is shown in the notification bar under its key, and its callback
    // removes it again; a notice without a key is not shown.
    @Test
    fun calendarPromptIsShownAndCancelledByItsKey() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notification = CalendarPromptNotification()
        val prompt = VideoChatPrompt.CalendarStartPrompt().apply { topic = "Weekly sync" }
        // The converter takes the raw Notice, which carries the key, and the wrapped prompt, whose
        // topic becomes the notification title.
        val notice = notification.noticeConverter.convert(
            CalendarPromptNotice(Notice().apply { key = "event-1" }, CalendarStartPromptWrapper(null, prompt)))
        notification.displayer.display(app, notice, null)
        // The notification is posted with the key's hashCode as its id, so the same id finds it
        // now and confirms its removal later.
        val shown = shadowOf(manager).getNotification("event-1".hashCode())
        assertEquals("Weekly sync", shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString())

        // onNotice with the same notice cancels that id.
        notification.noticeCallback.onNotice(notice)
        assertNull(shadowOf(manager).getNotification("event-1".hashCode()))
        // A Notice with no key posts nothing, so the manager stays empty after the cancel above.
        notification.displayer.display(app, Notice(), null)
        assertEquals(0, shadowOf(manager).size())
    }

    // Job: the audio demo's events go out with the page type the screen was shown in.
    @Test
    fun audioDemoEventsNameThePageType() {
        // The log is cleared first so only the two events logged here are compared.
        ShadowLog.clear()
        // The boolean picks the page type: true logs full_screen, false logs half_screen; the
        // click value is added only to the click event.
        AudioDemoHitPoint.reportOnboardingClick(MmHitPointContext(), true, "try")
        AudioDemoHitPoint.reportOnboardingView(MmHitPointContext(), false)
        // Events are expected under the Statistics tag as the event name, a space, then the params
        // as JSON.
        val logged = ShadowLog.getLogsForTag("Statistics").map { it.msg }
        assertEquals(listOf(
            "vc_audio_onboarding_click {\"page_type\":\"full_screen\",\"click\":\"try\"}",
            "vc_audio_onboarding_view {\"page_type\":\"half_screen\"}"
        ), logged)
    }

    // Job: the float window and lobby presenters pass the meeting's events to the views the meeting
    // registered.
    @Test
    fun presentersReachTheMeetingsRegisteredViews() {
        // Views are registered on the meeting by their interface class; the presenters are built
        // with the meeting and reach the views through it.
        val meeting = MeetingServiceImpl(null)
        val container = MeetingModelContainer()
        val calls = mutableListOf<String>()
        meeting.registerService(FloatWindowView::class.java, object : FloatWindowView {
            override fun setMeetingRole(role: ParticipantMeetingRole) {
                calls += "set $role"
            }

            override fun onMeetingRoleChanged(role: ParticipantMeetingRole) {
                calls += "changed $role"
            }
        })
        meeting.registerService(ReceiveLobbyView::class.java, object : ReceiveLobbyView {
            override fun onManageResult(result: VCManageResult) {
                calls += "lobby ${result.action}"
            }
        })
        val floatWindow = FloatWindowPresenter(meeting, FloatWindowModule(container))
        // assignRole reaches setMeetingRole and removeRole reaches onMeetingRoleChanged, each with
        // the role passed in; the lobby presenter forwards the manage result, and its ADMIT action
        // is recorded.
        floatWindow.assignRole(ParticipantMeetingRole.WEBINAR_ATTENDEE)
        floatWindow.removeRole(ParticipantMeetingRole.PARTICIPANT)
        ReceiveLobbyPresenter(meeting, LobbyModule(container)).onManageResult(VCManageResult(action = VCManageResult.Action.ADMIT))
        assertEquals(listOf("set WEBINAR_ATTENDEE", "changed PARTICIPANT", "lobby ADMIT"), calls)
    }
}
