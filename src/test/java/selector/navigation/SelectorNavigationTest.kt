package selector.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui4.BenefitManager
import app.ui4.UserComponent
import com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat.RallavoHelper
import com.bytedance.ee.bear.list.selector.SelectorConfig
import com.bytedance.ee.bear.list.selector.SelectorScope
import com.bytedance.ee.bear.list.selector.SelectorType
import com.bytedance.ee.bear.wikiv2.selector.FolderSelectFragment
import com.bytedance.ee.bear.wikiv2.selector.RecentOperationParser
import com.bytedance.ee.bear.wikiv2.selector.SelectorActivity
import com.bytedance.ee.bear.wikiv2.selector.SelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.NavigationParams
import selector.navigation.GetMyRootFolderTokenParser
import selector.navigation.Passport
import selector.navigation.SelectorNavigationManager
import selector.navigation.WikiSelectorOption

/** The documents' target selector: opened through the router, its places panel, its pages over the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SelectorNavigationTest {

    private fun texts(fragment: Fragment): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val column = fragment.requireView() as ViewGroup
        return (0 until column.childCount).map { (column.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun theRouterOpensTheSelectorWhosePanelOpensTheRecentPlacesPage() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val config = SelectorConfig().apply { selectorType = SelectorType.SPACE_MOVE_TO; selectorScope = SelectorScope.SPACE_ONLY }
        SelectorNavigationManager.navigateToSelectorActivity(host, config, NavigationParams(triggerLocation = "list"))

        val started = shadowOf(host).nextStartedActivity
        assertEquals(SelectorActivity::class.java.name, started.component!!.className)
        assertEquals("list", started.getStringExtra("trigger_location"))

        val selector = Robolectric.buildActivity(SelectorActivity::class.java, started).setup().get()
        val panel = selector.supportFragmentManager.fragments.single()
        assertEquals(listOf("Choose a location", "Drive", "Shared space", "My folders"), texts(panel))

        (panel.requireView() as ViewGroup).getChildAt(2).performClick()
        selector.supportFragmentManager.executePendingTransactions()
        val recent = selector.supportFragmentManager.fragments.single() as SelectorFragment
        assertTrue(texts(recent).all { it.startsWith("Could not load: No server for /space/api/") })
        assertEquals(2, texts(recent).size)
    }

    @Test
    fun aFragmentWithARequestCodeStartsTheSelectorForAResultAndCallerExtrasWin() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val source = Fragment()
        host.supportFragmentManager.beginTransaction().add(source, "source").commitNow()
        val extras = Bundle().apply { putString("trigger_location", "caller") }
        SelectorNavigationManager.navigateToSelectorActivityFromFragment(source, null,
            NavigationParams(pageMode = 2, triggerLocation = "list", extras = extras, requestCode = 7))

        val started = shadowOf(host).nextStartedActivityForResult
        assertTrue(started.requestCode >= 0)
        assertEquals(2, started.intent.getIntExtra("EXTRA_PAGE_MODE", -1))
        assertEquals("caller", started.intent.getStringExtra("trigger_location"))
        assertFalse(started.intent.hasExtra("extra_config"))
        assertFalse(started.intent.hasExtra("createDocumentType"))
    }

    @Test
    fun aFragmentInRallavoWithARequestCodeGetsTheSelectorsResultBack() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val source = ResultFragment()
        source.arguments = Bundle().apply { putBoolean(RallavoHelper.ARG_IN_RALLAVO, true) }
        host.supportFragmentManager.beginTransaction().add(source, "source").commitNow()
        SelectorNavigationManager.navigateToSelectorActivityFromFragment(source, null, NavigationParams(requestCode = 7))

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(SelectorActivity::class.java.name, started.intent.component!!.className)
        assertEquals("the request code sets no launch flags", 0, started.intent.flags and 7)
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        assertEquals(listOf(7), source.results)
    }

    class ResultFragment : Fragment() {
        val results = mutableListOf<Int>()

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results.add(requestCode)
        }
    }

    @Test
    fun theWikiEntryNeedsTheWikiBenefitAndAWikiScope() {
        val user = UserComponent()
        val benefits = BenefitManager.of(user.session.userId)
        benefits.update(emptyList())
        assertFalse(WikiSelectorOption(SelectorScope.ALL, true).isVisible(user))
        benefits.update(listOf("common_wiki_node_management"))
        assertTrue(WikiSelectorOption(SelectorScope.WIKI_ONLY, true).isVisible(user))
        assertFalse(WikiSelectorOption(SelectorScope.SPACE_ONLY, true).isVisible(user))
        benefits.update(emptyList())
    }

    @Test
    fun theFolderPageChoosesTheRootFolderTheServerNames() {
        val selector = Robolectric.buildActivity(SelectorActivity::class.java).setup().get()
        val page = FolderSelectFragment()
        selector.open(page)
        selector.supportFragmentManager.executePendingTransactions()
        assertTrue(texts(page).single().startsWith("Could not load: No server for " + FolderSelectFragment.ROOT_FOLDER_PATH))
    }

    @Test
    fun parsersReadTheServersAnswersAndSkipWhatTheyCannot() {
        assertNull(GetMyRootFolderTokenParser().parse("not json").token)
        assertEquals("", GetMyRootFolderTokenParser().parse("""{"data":{}}""").token)
        assertEquals("root1", GetMyRootFolderTokenParser().parse("""{"data":{"4":"root1"}}""").token)

        val recent = RecentOperationParser().parse("""{"data":{"operations":[{"token":"","title":"x"},{"token":"f1","title":"Plans","is_wiki":true}]}}""")
        assertEquals(listOf("f1 Plans true"), recent.operations.map { "${it.token} ${it.title} ${it.isWiki}" })

        val folders = Passport().parse("""{"data":{"nodes":[{"token":"d1","title":"Team","type":0}]}}""")
        assertEquals(listOf("d1 Team"), folders.documentList.map { "${it.token} ${it.title}" })
    }
}
