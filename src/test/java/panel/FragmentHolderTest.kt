/*
 * Checks that FragmentHolder builds its panel from a factory and hands the panel its popup config.
 * Shown as a dialog fragment, the panel reads its business params and dims its activity. Back
 * presses go through the listener given to withConfig, which returns whether it consumed them. If
 * it consumed the press, the dialog stays; if not, the panel is dismissed and its dim view is
 * removed.
 */
package panel

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import popup.params.PopupConfig2
import popup3.AbsPopupWindowFragment
import popup3.PopupDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FragmentHolderTest {

    /** A panel that shows the title handed to it in its business params. */
    class TitlePanel : AbsPopupWindowFragment() {
        /**
         * createView wraps the given content view; the arguments carry the business params, so the
         * title reads "Members".
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            createView(0, TextView(requireContext()).apply { text = arguments?.getString("title") }, null)
    }

    /**
     * Two seconds of main looper time lets the show and dismiss transactions, and any delayed
     * work, finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun theHeldPanelShowsItsParamsAndHidesOnBackUnlessTheListenerTakesIt() {
        val config = PopupConfig2(businessParams = PopupConfig2.BusinessParams(mapOf("title" to "Members")))
        var consume = true
        var backPresses = 0
        // The listener counts its calls and returns consume, which the test flips between back
        // presses.
        val holder = FragmentHolder(config) { TitlePanel() }.withConfig {
            backPresses++
            consume
        }
        val panel = holder.panel
        assertSame(config, panel.config)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Counted before showing, so the added dim view and its later removal can both be seen.
        val childrenBefore = content.childCount
        panel.show(activity.supportFragmentManager, "members")
        idle()
        val dialog = panel.dialog as PopupDialog
        assertTrue(dialog.isShowing)
        // The panel's text view is the first child of its content container.
        assertEquals("Members", (panel.view!!.findViewById<ViewGroup>(com.ss.android.lark.R.id.content_container).getChildAt(0) as TextView).text)
        // the panel dims its activity while it shows
        assertEquals(childrenBefore + 1, content.childCount)

        @Suppress("DEPRECATION")
        dialog.onBackPressed()
        idle()
        assertEquals(1, backPresses)
        // The listener consumed the press, so the dialog stays up.
        assertTrue(dialog.isShowing)

        consume = false
        @Suppress("DEPRECATION")
        dialog.onBackPressed()
        idle()
        assertEquals(2, backPresses)
        // Not consumed: the dialog closes, the fragment is removed and the content is back to its
        // original child count.
        assertFalse(dialog.isShowing)
        assertFalse(panel.isAdded)
        assertEquals(childrenBefore, content.childCount)
    }
}
