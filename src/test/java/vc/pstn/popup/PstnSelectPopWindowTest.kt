/*
 * Opens the audio-choice popup from the launcher's screen list, lays out its list and taps one
 * row, then checks that the popup closed and that the activity's view tree shows the reported row.
 * Robolectric's shadow application supplies the latest popup. The main looper is idled after each
 * step so that posted work runs before the checks.
 */
package vc.pstn.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.vc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PstnSelectPopWindowTest {
    private fun latestPopup(): PopupWindow = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Collects the text of every TextView under a view, depth first, so a check can search the
     * whole decor view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // Job: the audio choices pop up at their anchor; picking one closes the popup, then tells the caller
    // which row was picked.
    @Test
    fun pickingAChoiceClosesThePopupAndReportsTheRow() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        Screens.all.first { it.title == "PstnSelectPopWindow" }.open(activity)
        ShadowLooper.idleMainLooper()
        val popup = latestPopup()
        assertTrue(popup.isShowing)
        val list = popup.contentView.findViewById<RecyclerView>(R.id.vc_pad_audio_list)
        // The list is measured and laid out by hand; until then RecyclerView has bound no rows,
        // and findViewHolderForAdapterPosition would find nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(3, list.adapter!!.itemCount)
        // Adapter position 1, the second of three rows, is the dial-in choice.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView as TextView
        assertEquals(activity.getString(R.string.pstn_dial_in), row.text)

        row.performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(popup.isShowing)
        // The row is reported one-based: adapter position 1 shows as 2 after the anchor label.
        val expected = activity.getString(R.string.pstn_anchor) + ": 2"
        assertTrue(texts(activity.window.decorView).contains(expected))
        controller.pause().stop().destroy()
    }
}
