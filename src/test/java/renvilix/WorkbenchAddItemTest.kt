/*
 * Exercises the add-to-workbench entry of the more panel. The entry is visible only when the
 * switch in app_settings is on and the model's URL is a renvilix document. A tap sends the request
 * to the server, which cannot take it in tests, so the user sees a failure toast and the panel
 * hides. The host counts hide calls and records changed items, so both can be checked after each
 * action.
 */
package renvilix

import com.bytedance.ee.bear.more.protocol3.MoreHost
import com.bytedance.ee.bear.more.protocol3.MoreItem2
import com.bytedance.ee.bear.more.protocol3.MoreItem3
import com.bytedance.ee.bear.more.protocol3.MoreItemModel
import com.ss.android.lark.LarkApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WorkbenchAddItemTest {
    private var hidden = 0
    private val changed = ArrayList<MoreItem3>()
    private val host = object : MoreHost {
        override fun onItemChanged(item: MoreItem3) {
            changed.add(item)
        }

        override fun hide() {
            hidden++
        }
    }

    /**
     * commit writes the switch synchronously, so the value is stored before create reads it.
     */
    private fun switch(on: Boolean) {
        LarkApplication.instance.getSharedPreferences("app_settings", 0).edit()
            .putBoolean("ccm.renvilix.file_add_to_workbench", on).commit()
    }

    /**
     * The model carries the URL, the token "tok1" and the visible flag; the other arguments are
     * fixed.
     */
    private fun item(url: String, visible: Boolean = false) = WorkbenchAddItem().apply {
        model = MoreItemModel(url, "tok1", 8, "  ", visible)
        host = this@WorkbenchAddItemTest.host
    }

    @Test
    fun aBaseGetsTheAddItemAndATapThatTheServerCannotTakeTellsTheUserAndHidesThePanel() {
        switch(true)
        val item = item("https://docs.test/renvilix/tok1?table=t1&view=v1")
        item.create()
        // Idling the main looper runs any posted work before the item's state is read.
        ShadowLooper.idleMainLooper()
        assertTrue(item.item!!.isVisible)
        assertFalse((item.item!!.moreItem as MoreItem2.AddToWorkbench).added)

        item.onClick(null)
        ShadowLooper.idleMainLooper()
        assertEquals(1, hidden)
        assertEquals("Operation failed", ShadowToast.getTextOfLatestToast())
        assertFalse((item.item!!.moreItem as MoreItem2.AddToWorkbench).added)
    }

    @Test
    fun theItemHidesOnOtherDocumentsWithTheSwitchOffAndOnRefreshWhileTheModelShows() {
        switch(true)
        val sheet = item("https://docs.test/sheet/tok1")
        sheet.create()
        assertFalse(sheet.item!!.isVisible)

        val shown = item("https://docs.test/renvilix/tok1", visible = true)
        shown.create()
        assertTrue(shown.item!!.isVisible)
        // refresh reports the item through onItemChanged, and the reported item is hidden even
        // though the model said visible.
        shown.refresh()
        assertFalse(changed.single().isVisible)

        switch(false)
        val off = item("https://docs.test/renvilix/tok1")
        off.create()
        assertFalse(off.item!!.isVisible)
    }
}
