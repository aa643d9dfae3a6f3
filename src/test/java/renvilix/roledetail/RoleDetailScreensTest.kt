package renvilix.roledetail

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.pro.Role
import com.norriren.component.universe_design.notice.UDNotice
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.base.fragment.BaseResponsiveComponentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import renvilix.start.RoleDetailScreens
import responsive.container.ResponsiveBaseFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoleDetailScreensTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(screen: String): View {
        activity.open(Screens.find(screen)!!)
        idle()
        return shown().requireView()
    }

    private fun shown(): Fragment = activity.supportFragmentManager.findFragmentById(com.ss.android.lark.R.id.screen_container)!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theRolePageShowsTheRoleItsTablesAndTheDefaultRolesNote() {
        val view = open("RoleDetailFragment")
        assertEquals("Sales team", view.findViewById<TextView>(R.id.roleNameTv).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.defaultRoleLayout).visibility)
        assertEquals(2, view.findViewById<RecyclerView>(R.id.tableRoleRecycler).adapter!!.itemCount)

        activity.showFragment(createFragment(Role(name = "Editors", type = Role.TYPE_DEFAULT_EDIT)))
        idle()
        val edit = shown().requireView()
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.defaultRoleLayout).visibility)
        assertEquals(activity.getString(R.string.Renvilix_AdvancedPermission_DefaultEditPermissionTitle), edit.findViewById<TextView>(R.id.defaultRoleTitle).text)
    }

    @Test
    fun theTabbedRolePageSplitsDataFromOtherPermissionsAndEnablesFromItsNotice() {
        val view = open("RoleDetailPagerFragment")
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1600)
        val data = pager.getChildAt(0) as ViewGroup
        val shownTexts = texts(data)
        assertTrue(shownTexts.containsAll(listOf("Tables", "Orders", "Can edit", "Customers", "Can view", "Dashboards", "Revenue")))
        val others = texts(pager.getChildAt(1))
        assertTrue(others.containsAll(listOf("Copy base", "Not allowed", "Export", "Allowed")))

        val notice = data.getChildAt(0) as UDNotice
        texts(notice).let { assertTrue(it.contains(activity.getString(R.string.Renvilix_AdvancedPerm_SystemRole_EnableNow_Button_Mob))) }
        fun find(v: View): View? = if (v is TextView && v.text == activity.getString(R.string.Renvilix_AdvancedPerm_SystemRole_EnableNow_Button_Mob)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(notice)!!.performClick()
        assertEquals("Enabled", ShadowToast.getTextOfLatestToast())

        (shown() as RoleDetailPagerFragment).setRoleWithActions(Role(name = "Readers"), null)
        assertEquals("a role with no base rule has data permissions only", 1, pager.adapter!!.count)
    }

    @Test
    fun theTabbedRolePageShowsItsRoleAgainWhenTheSystemRecreatesIt() {
        activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("ccm.bitable.role_detail_v2", true).commit()
        activity.showFragment(createFragment(RoleDetailScreens.sampleRole()))
        idle()
        controller.recreate()
        idle()
        val page = controller.get().supportFragmentManager.findFragmentById(com.ss.android.lark.R.id.screen_container)
        assertTrue(page is RoleDetailPagerFragment)
        assertTrue(texts(page!!.requireView()).contains("Sales team"))
    }

    @Test
    fun theResultMaskTakesTheTapsMeantForThePageBelow() {
        val view = open("ResultMaskFragment")
        assertTrue(view.hasOnClickListeners())
    }

    @Test
    fun aResponsiveContainerShowsItsPageInASheetAndClosesTheActivityWithIt() {
        activity.open(Screens.find("ResponsiveBaseFragment")!!)
        val intent = shadowOf(activity).nextStartedActivity
        val sheet = Robolectric.buildActivity(BaseResponsiveComponentActivity::class.java, intent).setup()
        idle()
        val host = sheet.get()
        val container = host.supportFragmentManager.findFragmentByTag(BaseResponsiveComponentActivity.CONTAINER_TAG) as ResponsiveBaseFragment
        val page = container.childFragmentManager.findFragmentByTag(BaseResponsiveComponentActivity.CONTENT_TAG) as RoleDetailFragment
        assertEquals(container.getShadowChildId(), (page.requireView().parent as View).id)
        assertEquals("Sales team", page.requireView().findViewById<TextView>(R.id.roleNameTv).text)

        container.setDismissGuard(object : ResponsiveBaseFragment.DismissGuard {
            override fun interceptDismiss() = true
        })
        container.requireView().findViewById<View>(R.id.stack_chain_background).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue("the guard kept it open", !host.isFinishing)

        container.close()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(host.isFinishing)
        sheet.pause().stop().destroy()
    }
}
