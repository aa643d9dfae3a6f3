/*
 * Opens sheet operation panels in a Robolectric activity and checks their rows and closing rules.
 * Panels are opened by title through Screens, and the main looper is idled so fragment
 * transactions complete. The activity-scoped OpPanelViewModel and OperationPanelHost carry clicked
 * rows, item lists and a closed flag between the panels and the test.
 */
package sheet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ee.bear.sheet.R
import com.bytedance.ee.bear.sheet.panel.oppanel.OpPanelViewModel
import com.bytedance.ee.bear.sheet.panel.oppanel.OperationPanelHost
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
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
import panelclose.PanelCloseHelper
import sheet.freeze.FreezeSheetFragment
import sheet.sort.SortSheetFragment

@RunWith(RobolectricTestRunner::class)
class SheetPanelsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    private fun open(title: String) {
        activity.open(Screens.find(title)!!)
        ShadowLooper.idleMainLooper()
    }

    /**
     * All panel rows live in sheet_panel_items and are found by their tag.
     */
    private fun rows(): ViewGroup = activity.findViewById(R.id.sheet_panel_items)

    @Test
    fun theSortPanelShowsItsRowsAndSendsBackTheEnabledOnesClicked() {
        open("SortSheetFragment")
        assertEquals("Sort", activity.findViewById<TextView>(R.id.sheet_panel_title).text.toString())
        assertEquals(3, rows().childCount)
        // clicks holds the last row event as a triple of panel, row tag and value.
        val clicks = ViewModelProvider(activity)[OpPanelViewModel::class.java].clicks
        rows().findViewWithTag<View>("customSort").performClick()
        // customSort's click posts nothing; per the test's name, only enabled rows are sent back.
        assertNull(clicks.value)
        rows().findViewWithTag<View>("sortDesc").performClick()
        assertEquals(Triple("sort", "sortDesc", "desc"), clicks.value)
    }

    @Test
    fun backAndTheCloseSignalTakeTheFreezePanelOff() {
        open("FreezeSheetFragment")
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<FreezeSheetFragment>().single()
        // The close helper acts on the fragment manager, not on the panel, and the panel is gone
        // once the looper runs.
        PanelCloseHelper.close(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        assertFalse(panel.isAdded)

        open("SortSheetPanelFragment")
        val sort = activity.supportFragmentManager.fragments.filterIsInstance<sheet.sort.SortSheetPanelFragment>().single()
        // handleBack returns true to show it consumed back, and the panel removes itself.
        assertTrue(sort.handleBack())
        ShadowLooper.idleMainLooper()
        assertFalse(sort.isAdded)
    }

    @Test
    fun noFreezeRowsClosesTheWholePanelButNoSortRowsDoesNot() {
        val host = ViewModelProvider(activity)[OperationPanelHost::class.java]
        // The items are set before the fragment is shown, so it starts with an empty list.
        host.setItems("freezeSheet", "Freeze", emptyList())
        activity.showFragment(FreezeSheetFragment())
        ShadowLooper.idleMainLooper()
        // An empty freeze list sets closed to true on the host, while an empty sort list below
        // leaves OpPanelViewModel's closed at false.
        assertEquals(true, host.closed.value)

        val op = ViewModelProvider(activity)[OpPanelViewModel::class.java]
        op.setItems("sort", "Sort", emptyList())
        activity.showFragment(SortSheetFragment())
        ShadowLooper.idleMainLooper()
        assertEquals(false, op.closed.value)
    }
}
