/*
 * Drives the process-wide PopupManager singleton with fake popups. Each fake logs its name to one
 * shared list when dismissed, so the test sees both which popups close and in what order. The
 * singleton outlives each test, so tearDown releases it.
 */
package popup

import com.norriren.component.ui.dialog.DialogHandle
import com.ss.android.vc.meeting.basedialog.DialogDismissCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupManagerTest {
    /**
     * Each fake is both the dismiss callback and the dialog handle; dismiss sets shown to false
     * and records the name.
     */
    private class Popup(val fullScreen: Boolean, val closed: MutableList<String>, val name: String) : DialogDismissCallback, DialogHandle {
        var shown = true
        override fun canShowInFullScreen() = fullScreen
        override fun isShown() = shown
        override fun dismiss() {
            shown = false
            closed.add(name)
        }
    }

    @After
    fun tearDown() {
        PopupManager.getInstance().release()
    }

    // Job: the meeting's popups are tracked and closed together; going full screen keeps the
    // popups allowed there, and closing all closes them too.
    @Test
    fun fullScreenKeepsItsPopupsAndDismissAllClosesEverything() {
        val closed = ArrayList<String>()
        val share = Popup(true, closed, "share")
        val menu = Popup(false, closed, "menu")
        val dialog = Popup(false, closed, "dialog")
        val manager = PopupManager.getInstance()
        manager.monitorCustomizePopup(share)
        manager.monitorCustomizePopup(menu)
        manager.monitorLkDialog(dialog)

        // With true, only popups whose canShowInFullScreen is false close, so share stays open.
        manager.dismissCustomizePopups(true)
        assertEquals(listOf("menu"), closed)

        manager.dismissAll()
        // menu appears twice: dismissAll closes the dialog and then every customize popup,
        // including one that is already closed.
        assertEquals(listOf("menu", "dialog", "share", "menu"), closed)
    }
}
