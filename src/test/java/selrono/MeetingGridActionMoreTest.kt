package selrono

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.meeting.service.MeetingServiceImpl
import app.meeting.service2.UserComponentContext
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.module.meetingdialog.participantmanage.popupwindow.AIGridPopupWindow
import com.ss.android.vc.meeting.module.multi.InMeetingGridView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import selrono.GalleryActionMore
import selrono.SimpleActionMore
import vc.meeting.grid2.MeetingActivityUtils

/** A meeting tile's corner buttons: who gets "more", its popup, the AI tile's expand and close, the gallery's. */
@RunWith(RobolectricTestRunner::class)
class MeetingGridActionMoreTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() = controller.pause().stop().destroy().let { }

    private fun meeting(host: Boolean) = MeetingServiceImpl(null).apply {
        getParticipantManager().setSelfParticipant(Participant().apply { id = "me"; setIs_host(host) })
    }

    private fun guest(name: String) = Participant().apply { id = name; nickname = name }

    private fun tile(): InMeetingGridView = InMeetingGridView(activity).also { activity.showView(it) }

    private fun InMeetingGridView.shown(id: Int) = findViewById<View>(id).visibility

    @Test
    fun theHostSeesMoreOnATileAndItOpensTheParticipantsPopup() {
        activity.open(Screens.find("Meeting grid tile")!!)
        val grid = activity.findViewById<FrameLayout>(com.ss.android.lark.R.id.screen_container).getChildAt(0) as InMeetingGridView
        assertEquals(View.VISIBLE, grid.shown(R.id.action_more_shadow_layout))
        assertEquals(View.INVISIBLE, grid.shown(R.id.grid_expand_shadow_layout))
        assertTrue(grid.actionMore.isActionMoreShown())

        var clicks = 0
        grid.gridStatistics = InMeetingGridView.GridStatistics { clicks++ }
        grid.findViewById<View>(R.id.action_more_shadow_layout).performClick()
        ShadowLooper.idleMainLooper()
        val popup = grid.popupWindow!!
        assertTrue(popup.isShowing)
        assertEquals("Alex", popup.holder.title.text.toString())
        assertEquals(1, clicks)
    }

    @Test
    fun aGuestGetsNoMoreOnOthersButOnTheirOwnAndNoneOutsideAMeeting() {
        MeetingActivityUtils.bind(activity, meeting(host = false))
        val other = tile().apply { bind(guest("bob")) }
        assertEquals(View.GONE, other.shown(R.id.action_more_shadow_layout))
        val own = tile().apply { bind(Participant().apply { id = "me" }) }
        assertEquals(View.VISIBLE, own.shown(R.id.action_more_shadow_layout))
        val phoned = tile().apply { bind(Participant().apply { id = "me"; isPSTNInvitation = true }) }
        assertEquals(View.GONE, phoned.shown(R.id.action_more_shadow_layout))

        MeetingActivityUtils.bind(activity, null)
        val gallery = tile().apply { inGallery = true; setActionMoreForced(true); bind(guest("carol")) }
        assertTrue(gallery.actionMore is GalleryActionMore)
        assertEquals(View.VISIBLE, gallery.shown(R.id.action_more_shadow_layout))
        assertEquals(View.GONE, gallery.shown(R.id.grid_expand_shadow_layout))
    }

    @Test
    fun theAiTileOffersCloseOverItsPlaceholderAndExpandOtherwise() {
        MeetingActivityUtils.bind(activity, meeting(host = false))
        var placeholder = true
        var expanded = false
        val grid = tile().apply {
            kind = InMeetingGridView.Kind.AI
            gridUIListener = InMeetingGridView.GridUIListener { expanded = it }
            gridDependency = object : InMeetingGridView.GridDependency {
                override val userComponentContext: UserComponentContext? = null
                override val videoChat: VideoChat? = null
                override fun isPlaceholderShown() = placeholder
                override fun closePlaceholder() {
                    placeholder = false
                }
                override fun needShowFloat() = false
            }
        }
        grid.bind(null)
        assertEquals(View.GONE, grid.shown(R.id.action_more_shadow_layout))
        assertEquals(View.VISIBLE, grid.shown(R.id.grid_close_shadow_layout))
        grid.findViewById<View>(R.id.grid_close_shadow_layout).performClick()
        assertTrue(!placeholder)

        grid.bind(null)
        assertEquals(View.VISIBLE, grid.shown(R.id.action_more_shadow_layout))
        assertEquals(View.GONE, grid.shown(R.id.grid_close_shadow_layout))
        grid.findViewById<View>(R.id.grid_expand_shadow_layout).performClick()
        assertTrue(expanded)
        grid.findViewById<View>(R.id.action_more_shadow_layout).performClick()
        assertTrue(grid.popupWindow is AIGridPopupWindow)
    }

    @Test
    fun aSimpleTileNeverOffersMoreAndAGalleryTileMovesExpandAsideFromMore() {
        MeetingActivityUtils.bind(activity, meeting(host = true))
        val simple = tile().apply { actionMore = SimpleActionMore(this); bind(guest("dan")) }
        assertEquals(View.INVISIBLE, simple.shown(R.id.action_more_shadow_layout))

        val ai = tile().apply { kind = InMeetingGridView.Kind.AI; inGallery = true; bind(null) }
        assertEquals(View.VISIBLE, ai.shown(R.id.action_more_shadow_layout))
        val expand = ai.findViewById<View>(R.id.grid_expand_shadow_layout)
        assertEquals(View.VISIBLE, expand.visibility)
        assertEquals(Gravity.START or Gravity.TOP, (expand.layoutParams as FrameLayout.LayoutParams).gravity)
        assertNull(ai.popupWindow)
    }

    @Test
    fun theAiPresenterOffersAWorkingMoreOnlyInsideAMeeting() {
        val outside = tile().apply { kind = InMeetingGridView.Kind.AI; actionMore = AiSelroNo(this); bind(null) }
        assertEquals(View.GONE, outside.shown(R.id.action_more_shadow_layout))
        assertFalse(outside.actionMore.isActionMoreShown())

        MeetingActivityUtils.bind(activity, meeting(host = false))
        val ai = tile().apply { kind = InMeetingGridView.Kind.AI; actionMore = AiSelroNo(this); bind(null) }
        assertEquals(View.VISIBLE, ai.shown(R.id.action_more_shadow_layout))
        assertEquals(View.VISIBLE, ai.shown(R.id.action_more))
        assertTrue(ai.actionMore.isActionMoreShown())
        ai.findViewById<View>(R.id.action_more_shadow_layout).performClick()
        assertTrue(ai.popupWindow is AIGridPopupWindow)
    }
}
