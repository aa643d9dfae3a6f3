/*
 * Shows WebRenderHelperDialog on the launcher activity for several kinds of loss and reads its
 * result text and the tip TextViews in the tips layout. The dialog takes the activity, a fragment
 * added without a view under the tag web, the page URL, the kind and a trace argument. Clicks on
 * the like icon and on the restore link's ClickableSpan are then checked. The checks cover the
 * drawable shown, the next started activity and whether the activity finishes.
 */
package webview.helper

import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.norriren.component.webview.container.R
import com.ss.android.lark.LauncherActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The helper shown when a web page went blank because its render process was lost. */
@RunWith(RobolectricTestRunner::class)
class WebRenderHelperDialogTest {
    private val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
    private val activity: AppCompatActivity = controller.get()
    /**
     * A headless fragment with empty arguments is enough for the dialog to hold.
     */
    private val fragment = Fragment().apply { arguments = Bundle() }

    init {
        // Committed synchronously so the fragment is attached before a dialog is built.
        activity.supportFragmentManager.beginTransaction().add(fragment, "web").commitNow()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
    }

    /**
     * Each dialog is shown as soon as it is built, so its views can be looked up.
     */
    private fun dialog(type: String) = WebRenderHelperDialog(activity, fragment, "https://a.com/page", type, "trace-1").apply { show() }

    /**
     * Every child of the tips layout is taken to be a TextView, one per tip.
     */
    private fun tips(dialog: WebRenderHelperDialog): List<TextView> {
        val layout = dialog.findViewById<LinearLayout>(R.id.wb_container_helper_render_tips_layout)
        return (0 until layout.childCount).map { layout.getChildAt(it) as TextView }
    }

    private fun result(dialog: WebRenderHelperDialog) =
        dialog.findViewById<TextView>(R.id.wb_container_helper_render_result_tv).text.toString()

    // Job: the helper explains the loss by its kind: a crashed page offers the restore link alone,
    // low memory the first suggestion and the link, any other kind the first suggestion only.
    @Test
    fun theHelpFollowsTheKindOfLoss() {
        val crashed = dialog("render_crashed")
        assertEquals(activity.getString(R.string.Lark_AppWhiteScreen_WebpageLogicErr_Text), result(crashed))
        // A crash yields its own result text and exactly one tip.
        assertEquals(1, tips(crashed).size)
        assertTrue(tips(crashed)[0].text.contains("Restore now"))

        val lowMemory = dialog("low_memory")
        assertEquals(activity.getString(R.string.Lark_AppWhiteScreen_AnalysisResults_Desc), result(lowMemory))
        // Low memory gives the analysis text and two tips.
        assertEquals(2, tips(lowMemory).size)

        val other = dialog("unknown")
        assertEquals(listOf(activity.getString(R.string.Lark_AppWhiteScreen_SuggestionPartI_Desc)), tips(other).map { it.text.toString() })
    }

    // Job: "Restore now" reopens the online page and closes the blank one; the feedback icons mark one choice.
    @Test
    fun restoreReopensTheOnlinePage() {
        val helper = dialog("render_crashed")
        val like = helper.findViewById<ImageView>(R.id.wb_container_helper_like_img)
        like.performClick()
        // Clicking like switches the icon to the liked drawable.
        assertEquals(R.drawable.web_helper_liked, shadowOf(like.drawable).createdFromResId)

        val link = tips(helper)[0]
        val text = link.text as Spanned
        // The restore tip holds exactly one ClickableSpan, and calling it directly acts like a tap
        // on the link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(link)
        // The started activity carries the page URL as its data.
        assertEquals("https://a.com/page", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }
}
