/*
 * Exercises meeting presenters and models against one MeetingServiceImpl built with a null
 * argument and a calls list that the fake views and models append to, so each assertion checks the
 * exact order of calls the code made. The message presenter is tested for keeping a message until
 * an alert view listens. The chat, top bar and room-audio models are tested for reaching views
 * registered on the same meeting service. JUnit builds a new instance per test, so calls starts
 * empty in each test but accumulates across the steps within one.
 */
package vc.message

import alertview.AlertInfoView
import android.app.Activity
import app.alert.AlertInfo
import app.meeting.service.MeetingServiceImpl
import com.ss.android.vc.entity.VcMsgInfo
import com.ss.android.vc.meeting.module.chat.mvp.ChatMessageList
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexAudioView
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import meeting.reaction.InteractionMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vc.message2.MessageModel
import vc.message2.ModelConfig2
import vc.rooms.RoomsAudioModelImpl
import vc.rooms.RoomsFeature
import vc.topbar.TopBarModelImpl
import vc.topbar.TopBarModule
import vcmodel.VcMessageModel

@RunWith(RobolectricTestRunner::class)
class MeetingViewModelsTest {
    private val meeting = MeetingServiceImpl(null)
    private val container = MeetingModelContainer()
    private val calls = mutableListOf<String>()

    private fun msg(text: String) = VcMsgInfo().apply { message = text }

    // Job: a message the server sends the meeting is shown by the first alert view; with none listening
    // it waits, and is taken once.
    @Test
    fun aMessageIsShownOrWaitsUntilTaken() {
        val presenter = VcMessagePresenter(meeting, object : VcMessageModel {
            override fun removeAlert(alert: AlertInfo) { calls += "remove ${alert.message}" }
        })
        presenter.onVcMsg(msg("waiting"))
        // getCurrentMessage hands out the waiting message once: the first call returns it, and the
        // next finds nothing left, so its message is null.
        assertEquals("waiting", presenter.getCurrentMessage().message)
        assertEquals(null, presenter.getCurrentMessage().message)

        presenter.addListener(object : AlertInfoView {
            override fun showAlert(alert: AlertInfo) { calls += "show ${alert.message}" }
        })
        // With a listener attached, the new message goes straight to showAlert and is not kept, so
        // nothing is waiting after it is removed.
        presenter.onVcMsg(msg("shown"))
        // removeMessage forwards the alert to the model's removeAlert, which records the second
        // entry.
        presenter.removeMessage(AlertInfo("shown", null))
        assertEquals(listOf("show shown", "remove shown"), calls)
        assertEquals(null, presenter.getCurrentMessage().message)
    }

    // Job: the meeting's models drive its views through the meeting's registered services: the chat takes
    // the messages as a whole, the top bar binds only an activity, and room audio is left alone when the
    // meeting is not joined from a room.
    @Test
    fun modelsDriveTheMeetingsRegisteredViews() {
        val messages = arrayListOf(InteractionMessage(messageId = "1"), InteractionMessage(messageId = "2"))
        // updateMessages hands the whole list to the chat view the meeting service provides; the
        // check compares list equality, so both entries keep their order.
        MessageModel<Any>(meeting, ModelConfig2(container)).updateMessages(messages)
        assertEquals(messages, (meeting.getChatView() as ChatMessageList).getMessages())

        meeting.registerService(TopBarPresenter::class.java, object : TopBarPresenter {
            override fun showTopBar() { calls += "show" }
            override fun hideTopBar() { calls += "hide" }
            override fun setTopBarEnabled(enabled: Boolean) { calls += "enabled $enabled" }
            override fun bindNetworkSource(source: media.progress.ProgressInfo?) {}
            override fun onRoleChanged(role: com.ss.android.vc.entity.ParticipantMeetingRole) {}
            override fun attachActivity(activity: Activity) { calls += "attach" }
        })
        val topBar = TopBarModelImpl(meeting, TopBarModule(container))
        // A value that is not an Activity binds nothing: no attach is recorded for it, and only
        // the real Activity below adds one.
        topBar.bindActivity("not an activity")
        topBar.bindActivity(Robolectric.buildActivity(Activity::class.java).get())
        topBar.resetTopBar()
        topBar.setTopBarVisible(false)
        // Between them, resetTopBar and setTopBarVisible(false) add exactly hide and then enabled
        // false; no show is recorded.
        assertEquals(listOf("attach", "hide", "enabled false"), calls)

        // Before any CyviDexAudioView is registered, enabling sync records nothing and does not
        // fail.
        RoomsAudioModelImpl(meeting, RoomsFeature(container)).setRoomsSyncEnabled(true)
        meeting.registerService(CyviDexAudioView::class.java, object : CyviDexAudioView {
            override fun setMuted(muted: Boolean) { calls += "room muted $muted" }
        })
        // A fresh model, built after the audio view is registered, reaches that view and mutes it.
        RoomsAudioModelImpl(meeting, RoomsFeature(container)).setRoomsSyncEnabled(true)
        assertEquals("room muted true", calls.last())
    }
}
