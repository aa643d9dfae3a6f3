/*
 * Exercises the share UI on a launcher activity under Robolectric. The collaborator search bar is
 * inflated, bound with create, given a delegate that records callbacks, and destroyed at the end.
 * A token share through ShareHandler2 is checked for the dialog it shows. ShareInitializer is
 * checked for the dependency it registers and how that dependency treats server errors. Each test
 * gets its own launcher, which tearDown destroys.
 */
package share

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.bizwidget.BizWidgetHolder
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.share.export.UserInfo
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import share.collaborator.CollaboratorSearchView
import share.collaborator.SearchViewContract
import share5.ShareInitializer
import sharing2.ShareHandler2

@RunWith(RobolectricTestRunner::class)
class ShareFlowsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    @Test
    fun theCollaboratorSearchBarShowsItsHintKeepsTheChosenUsersAndTellsThePage() {
        // Inflated with no parent and then set as the activity's content, so its views are
        // attached to a window.
        val root = LayoutInflater.from(activity).inflate(R.layout.perm_search_user_top_bar, null)
        activity.setContentView(root)
        val events = mutableListOf<String>()
        val view = CollaboratorSearchView(activity, root, "Add", false, false, true, 0, false, true, false)
        // The delegate records each callback as a string so their order can be checked. Focus
        // changes are not recorded.
        view.setViewDelegate(object : SearchViewContract.Callback {
            override fun onBack() { events.add("back") }
            override fun onClear() { events.add("clear") }
            override fun onInputClick() { events.add("input") }
            override fun onInputFocusChanged(hasFocus: Boolean) {}
            override fun onSearchTextChanged(text: String) { events.add("search:$text") }
            override fun onUserClick(user: UserInfo) { events.add("user:${user.name}") }
        })
        // create binds the inflated views. The hint and title are read only after it runs.
        view.create()
        val input = root.findViewById<EditText>(R.id.share_input_edit)
        // Email user groups come before the workspace and add-user hints.
        assertEquals(activity.getString(R.string.LarkCCM_Docs_Share_SearchForEmailUserGroup_Placeholder), input.hint.toString())
        assertEquals("Add", root.findViewById<TextView>(R.id.permSearchUserTitle).text.toString())

        val ann = UserInfo().apply { id = "u1"; name = "Ann" }
        val bob = UserInfo().apply { id = "u2"; name = "Bob" }
        // Two users are added and Ann is removed again. Removing a user who was never added
        // changes nothing, so one selected user remains.
        view.addSelectedUser(ann)
        view.addSelectedUser(bob)
        view.removeSelectedUser(ann)
        view.removeSelectedUser(UserInfo().apply { id = "u9"; name = "Nobody" })
        val selected = root.findViewById<RecyclerView>(R.id.permSearchUserSelectedView)
        assertEquals(1, selected.adapter!!.itemCount)
        // Showing the selected users makes their list visible.
        view.showSelectedUsers()
        assertEquals(View.VISIBLE, selected.visibility)

        root.findViewById<ImageView>(R.id.permSearchUserTitleBack).performClick()
        root.findViewById<ImageView>(R.id.share_search_clear_icon).performClick()
        // Search-text events are dropped so that only the two clicks, in order, are compared.
        assertEquals(listOf("back", "clear"), events.filterNot { it.startsWith("search:") })
        // Tears the view down before the activity is destroyed in tearDown.
        view.destroy()
    }

    @Test
    fun aTokenShareAsksForLeaveButIsNotTakenAsASpecialShare() {
        // A WeChat-channel share that carries token info.
        val content = ShareContent().apply { shareChanelType = ShareChannelType.WX; tokenShareInfo = "token" }
        // The share returns false, yet a dialog is created and showing.
        assertFalse(ShareHandler2.getInstance().shareContent(content))
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Null content also returns false.
        assertFalse(ShareHandler2.getInstance().shareContent(null))
    }

    @Test
    fun theShareStartRegistersThePlatformChecksWhichLetEveryPlatformWithoutAdminRules() {
        // Initializing registers a dependency in BizWidgetHolder, which is null before this.
        ShareInitializer.initialize()
        val dependency = BizWidgetHolder.getDependency()!!
        // The navigator reports itself both supported and enabled for this activity.
        assertTrue(dependency.navigator.isSupported(activity))
        assertTrue(dependency.navigator.isEnabled(activity))
        // A server error with code 3 is handled even when wrapped as the cause of another
        // exception. Code 4 is not handled.
        assertTrue(dependency.emptyView.handle(RuntimeException(NetService.ServerErrorException(3, "no"))))
        assertFalse(dependency.emptyView.handle(NetService.ServerErrorException(4, "other")))
        // Each read of emptyView returns the same instance.
        assertTrue(dependency.emptyView === dependency.emptyView)
    }
}
