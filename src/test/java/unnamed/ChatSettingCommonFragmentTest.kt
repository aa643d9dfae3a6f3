/*
 * Drives the chat-settings fragment through the launcher activity and checks what it renders and
 * when it closes. It covers the visible texts in order, section width, a title hiding once its
 * section empties, closing without arguments and closing after an offline-cache clean. open()
 * navigates through the launcher's screen list and idles the main looper, so the fragment
 * transaction finishes before the lookup. shownTexts and pieces flatten the view tree and the
 * piece tree depth first, so results come out in on-screen order.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chatsetting.TitlePiece
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
import com.ss.android.lark.biz.im.api.chat.setting.NamedSettingPieceFactory.NamedSettingPiece
import com.ss.android.lark.chat.export.offlineCacheClean.OfflineCacheCleanProvider
import com.ss.android.lark.piece.core.GroupPiece
import com.ss.android.lark.piece.core.Piece
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatSettingCommonFragmentTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun open(): ChatSettingCommonFragment {
        // Screens.find must know the "Chat settings" entry, otherwise the !! throws before any
        // assertion runs.
        activity.open(Screens.find("Chat settings")!!)
        // Idling runs the pending fragment commit. Without it, findFragmentById returns null and
        // the cast throws.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.screen_container) as ChatSettingCommonFragment
    }

    /**
     * Any view that is not VISIBLE stops the walk, so a hidden section title and its hidden rows
     * drop out together.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the piece followed by every piece nested under it when it is a GroupPiece; a leaf
     * piece gives a list of one.
     */
    private fun pieces(piece: Piece<*>): List<Piece<*>> =
        listOf(piece) + ((piece as? GroupPiece<*>)?.pieces?.flatMap { pieces(it) } ?: emptyList())

    @Test
    fun theLaunchersChatSettingsShowTheGroupPagesSectionsAndRows() {
        val fragment = open()
        val texts = shownTexts(fragment.requireView())
        assertEquals(
            listOf("Group", "Members", "Group info", "Notifications", "Mute notifications", "Pin to top", "More", "Search chat history", "Leave group"),
            texts
        )
    }

    @Test
    fun theSectionsFillThePagesWidth() {
        val root = open().requireView()
        // Measures at exactly 1080 px wide with unbounded height. The first visible TextView must
        // then get a nonzero width.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        fun find(view: View): TextView? = if (view.visibility != View.VISIBLE) null else view as? TextView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(find(root)!!.width > 0)
    }

    @Test
    fun aSectionsTitleHidesOnceAllItsRowsHide() {
        val fragment = open()
        val root = fragment.requireView()
        // sectionPiece is private, so reflection reads the root of the section's piece tree.
        val field = ChatSettingCommonFragment::class.java.getDeclaredField("sectionPiece").apply { isAccessible = true }
        val rows = pieces(field.get(fragment) as GroupPiece<*>)
        val group = rows.filterIsInstance<NamedSettingPiece>().filter { it.name == "Members" || it.name == "Group info" }
        // Hiding both rows under Group should hide the Group title too. After idling, the first
        // shown texts therefore start at the Notifications section.
        group.forEach { it.setVisible(false) }
        shadowOf(Looper.getMainLooper()).idle()
        val title = rows.filterIsInstance<TitlePiece>().first { it.title == "Group" }
        assertEquals(false, title.shown)
        assertEquals(listOf("Notifications", "Mute notifications"), shownTexts(root).take(2))
    }

    @Test
    fun aPageWithoutArgumentsCloses() {
        // A fragment created without arguments finishes its host activity once it is shown.
        activity.showFragment(ChatSettingCommonFragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cleaningTheOfflineCacheClosesThePage() {
        open()
        // No looper idle follows the notification, so the page is expected to finish its activity
        // within notifyCleaned itself.
        OfflineCacheCleanProvider.getRegistry().notifyCleaned()
        assertTrue(activity.isFinishing)
    }
}
