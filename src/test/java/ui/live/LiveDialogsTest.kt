/*
 * Shows LegalParticipantPrivacyDialog and LiveUnavailableDialog on a started LauncherActivity and
 * reads them back through ShadowDialog. texts and button search the decor view tree depth-first.
 * clicks records which callback ran and in what order.
 */
package ui.live

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.vc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.live.dialog.LegalParticipantPrivacyDialog
import ui.live.dialog.LiveUnavailableDialog

/** The livestream dialogs of a meeting: the host's request to livestream and the no-access notice. */
@RunWith(RobolectricTestRunner::class)
class LiveDialogsTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val clicks = ArrayList<String>()

    @After
    fun closeActivity() {
        controller.pause().stop().destroy()
    }

    /**
     * Button extends TextView, so button labels are collected along with plain text.
     */
    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first Button in depth-first order whose label matches exactly, or null if none
     * does.
     */
    private fun button(root: View, text: String): Button? = when {
        root is Button && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { button(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * The dialog most recently shown in this test process, whatever code showed it.
     */
    private fun shown(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun allowingTheLivestreamRequestTellsTheAllowListenerAndCloses() {
        // create shows the dialog at once. The deny callback is passed first and the allow
        // callback second.
        val dialog = LegalParticipantPrivacyDialog.create(activity, { clicks += "deny" }, { clicks += "allow" })
        assertTrue(dialog.isShowing)
        val decor = shown().window!!.decorView
        assertTrue(texts(decor).contains(activity.getString(R.string.View_M_HostLivestreamRequestTitle)))
        button(decor, activity.getString(R.string.View_G_AllowButton))!!.performClick()
        // Runs work the click posted to the main looper before the callbacks and dialog state are
        // checked.
        shadowOf(activity.mainLooper).idle()
        assertEquals(listOf("allow"), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dismissingTheRequestClosesItWithoutAnAnswer() {
        val dialog = LegalParticipantPrivacyDialog.create(activity, { clicks += "deny" }, { clicks += "allow" })
        dialog.dismiss()
        assertFalse(dialog.isShowing)
        // A second dismiss on a closed dialog must not throw, and neither dismiss calls a
        // callback.
        dialog.dismiss()
        assertTrue(clicks.isEmpty())
    }

    @Test
    fun noAccessNoticeSendsTheRequestFromItsButton() {
        val notice = LiveUnavailableDialog.createNoAccessDialog(activity) { clicks += "request" }
        // Runs pending main-looper work before the latest dialog is read.
        shadowOf(activity.mainLooper).idle()
        val decor = shown().window!!.decorView
        assertTrue(texts(decor).contains(activity.getString(R.string.View_MV_NotActivateGoRequest)))
        // Clicks the primary button by its id, not by its label.
        decor.findViewById<Button>(R.id.ud_dialog_btn_primary).performClick()
        assertEquals(listOf("request"), clicks)
        assertFalse(shown().isShowing)
        notice.dismiss()
    }
}
