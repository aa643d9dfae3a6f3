/*
 * Drives the shortcut picker opened from the launcher. The test sets a tree by hand and taps the
 * operate button twice, first with nothing picked and then with node "n" picked, and reads the
 * window's texts after each tap. No server answers in this test, so the request sent on
 * confirmation fails, and the picker shows a network error and stays added. The activity is built
 * when the test instance is created and is torn down in close through pause, stop and destroy.
 */
package wiki

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.TreeNode
import com.bytedance.ee.bear.wikiv2.wikitreev2.widget.bean.WikiRelation
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wiki.shortcut2.WikiShortcutToFragment

/** The shortcut picker from the launcher: pick a node of the tree, confirm, and the request's end shows. */
@RunWith(RobolectricTestRunner::class)
class WikiShortcutToFragmentTest {
    /**
     * JUnit creates a new test instance per test, so each test gets a freshly set-up launcher
     * activity.
     */
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * Collects TextView texts depth first; any other kind of view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun confirmingAPickedNodeAsksTheServerAndTellsWhenItCannot() {
        activity.open(Screens.find("WikiShortcutToFragment")!!)
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WikiShortcutToFragment>().single()
        val treeView = fragment.getTreeCtrlView()!!
        treeView.setRelation(WikiRelation().apply {
            tree.root_token = "root"
            tree.nodes["root"] = TreeNode().apply { wiki_token = "root"; title = "Team wiki" }
            tree.nodes["n"] = TreeNode().apply { wiki_token = "n"; title = "Notes" }
            tree.child_map["root"] = listOf("n")
        })
        // The tree view renders the root row first and then its child.
        assertEquals(listOf("Team wiki", "Notes"), texts(treeView))
        val button = fragment.getOperateButton()!!
        // The button is already enabled before any pick, so the next check has to show that the
        // tap itself does nothing.
        assertTrue(button.isEnabled)

        // Nothing picked yet: the tap does nothing.
        button.performClick()
        idle()
        // The error text is absent after the empty tap, which shows that no request was made.
        assertFalse(texts(activity.window.decorView).contains("Operation failed, check the network"))

        (treeView.getChildAt(1) as TextView).performClick()
        // Tapping a row makes that node the tree's focus token.
        assertEquals("n", treeView.focusToken)
        button.performClick()
        idle()
        // No server answers here: the picker stays and says so.
        assertTrue(texts(activity.window.decorView).contains("Operation failed, check the network"))
        // The failure leaves the fragment in place.
        assertTrue(fragment.isAdded)
    }
}
