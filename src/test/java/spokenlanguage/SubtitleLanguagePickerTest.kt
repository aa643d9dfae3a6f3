/*
 * Opens the half-screen and full subtitle language pickers inside a launcher activity and reads
 * their rows. Each dialog's RecyclerView is measured and laid out by hand, so that its rows exist
 * to be read and clicked. One SpokenLanguageState is passed as both dialog arguments. It records
 * the spoken language, the chosen one, and whether the dialog was left through its back button.
 */
package spokenlanguage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.videochat.entity.LanguageDescriptionEntity
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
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
import android.os.Looper
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubtitleLanguagePickerTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity = controller.get()
    private val languages = listOf(LanguageDescriptionEntity("zh_cn", "Chinese"), LanguageDescriptionEntity("en_us", "English"))

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    private fun rows(root: View): RecyclerView {
        val list = root.findViewById<RecyclerView>(R.id.mmSpokenLanguageRecyclerView)
        // A RecyclerView creates and binds its rows only during layout. So it is measured at 800
        // px wide and at most 1200 px tall, then laid out at the measured height, before its
        // children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, list.measuredHeight)
        return list
    }

    /**
     * Reads the tvLanguage label of each laid-out row in order. Rows beyond the laid-out height
     * would not be children and so would not be listed.
     */
    private fun texts(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvLanguage).text.toString() }

    @Test
    fun theLauncherOpensBothPickersWithTheMeetingsLanguages() {
        for (title in listOf("SubtitleLanguageHalfScreenDialog", "SubtitleLanguageDialog")) {
            activity.open(Screens.find(title)!!)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The launcher's entries bring the meeting's own three languages, not the two-entry
            // list that the other test builds.
            assertEquals(listOf("Chinese", "English", "Japanese"), texts(rows(dialog.window!!.decorView)))
            dialog.dismiss()
        }
    }

    @Test
    fun aTapSetsTheSpokenLanguageAndOnlyTheBackButtonReportsTrue() {
        val state = SpokenLanguageState(null, languages, true)
        SubtitleLanguageHalfScreenDialog(activity, state, state).show()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val list = rows(root)
        // The first language is spoken until another is picked: only its row is checked.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.ivChecked).visibility)
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.ivChecked).visibility)

        // Clicking the second row sets both the spoken and the chosen language to that row's code.
        list.getChildAt(1).performClick()
        assertEquals("en_us", state.spokenLanguage!!.language)
        assertEquals("en_us", state.chosen!!.language)

        // Leaving with the title bar's back button reports true.
        (root.findViewById<ViewGroup>(R.id.titleBar).getChildAt(0)).performClick()
        // The close from the back button is handled only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.closedByBack)

        // Any other dismissal reports false.
        val pad = SpokenLanguageState(null, languages, false)
        SubtitleLanguageDialog(activity, pad, pad).apply { show(); dismiss() }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(pad.closedByBack)
        // Dismissing without a pick leaves the first language as the spoken one.
        assertEquals("zh_cn", pad.spokenLanguage!!.language)
    }
}
