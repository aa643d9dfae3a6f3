/*
 * Drives the pin-replace confirmation dialog under Robolectric in two ways: once opened from the
 * launcher's screen list, and once through PinReplaceDialog.showReplacePinMaxDialog directly. Each
 * test takes the newest shown dialog and clicks one of its two buttons by id. It then idles the
 * main looper, so that callbacks posted there have run before the asserts.
 */
package pindialog

import android.app.Dialog
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.R
import com.ss.android.lark.Screens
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PinReplaceDialogTest {

    /**
     * Robolectric records every dialog shown; the newest is the one just opened, and the assert
     * stops the test early if none was shown.
     */
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertNotNull(it) }

    @Test
    fun launcherOpensTheReplaceDialogAndReplaceRunsTheCallback() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher entry with this title opens the dialog with a replace callback that shows
        // the toast checked below; the !! fails the test if no entry has that title.
        activity.open(Screens.find("Replace pin dialog")!!)
        val dialog = latestDialog()
        assertTrue(dialog.isShowing)
        val replace = dialog.findViewById<TextView>(R.id.ud_dialog_btn_primary)
        // The label is compared with the string resource rather than a literal, so the check holds
        // in any locale.
        assertEquals(activity.getString(R.string.Lark_IM_NewPin_ReplacePinMaxReached_Replace_Popup_Button), replace.text.toString())
        replace.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Replaced", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cancelRunsOnlyTheCancelCallback() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var replaced = false
        var cancelled = false
        PinReplaceDialog.showReplacePinMaxDialog(activity, { replaced = true }, { cancelled = true })
        // The secondary button is the cancel one; the two flags show that only its callback ran.
        latestDialog().findViewById<TextView>(R.id.ud_dialog_btn_secondary).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(cancelled)
        assertFalse(replaced)
    }
}
