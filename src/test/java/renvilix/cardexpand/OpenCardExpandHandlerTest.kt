/*
 * Drives OpenCardExpandHandler, which reads a nested JSON string from its data param and shows a
 * CardExpandPanel on the activity's fragment manager. The panel gets the user session in its
 * arguments, shows the card title and its extra icon, and locks the screen to portrait. Its right
 * icon switches to landscape. A second open while the panel is shown is refused, and the left icon
 * closes it. Missing or unreadable data answers code 0.
 */
package renvilix.cardexpand

import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.superagent.PanelArgs
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.ss.android.lark.passportc.convention.PassportcConvention
import com.ss.android.lark.passportc.entity.UserSession
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OpenCardExpandHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The user component is built from a session, and that same session is later expected in the
     * panel's arguments.
     */
    private val handler = OpenCardExpandHandler(
        activity.supportFragmentManager,
        PanelArgs("Agent"),
        RenvilixUserComponentHelper.getComponentFromSession(UserSession("u1", "s1"))
    )
    private val answers = ArrayList<Map<String, Any>>()

    /**
     * Handles a call with the given string as the data param, or with no params when data is null.
     * It then idles the main looper so the fragment transaction and the panel's views are in
     * place.
     */
    private fun call(data: String?) {
        handler.handle(XReadableMap(if (data == null) emptyMap<String, Any>() else mapOf("data" to data)), { answers.add(it) }, XBridgePlatformType.LYNX)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theCardOpensOnceInPortraitWithItsTitleAndItsCopyButton() {
        // The card object sits two data levels down and holds cardType, its own data with the
        // title, and copyTableCardParams.
        val data = """{"data":{"data":{"cardType":"DATA_QA_TABLE","data":{"title":"Sales"},
            "copyTableCardParams":{"baseId":"b1","tableId":"t1","jobId":"j1","processId":"p1"}}}}"""
        call(data)
        assertEquals(1, answers.single()["code"])
        val panel = activity.supportFragmentManager.findFragmentByTag("CardExpandPanel") as CardExpandPanel
        assertEquals(UserSession("u1", "s1"), PassportcConvention.getSessionFromBundle(panel.arguments))
        val root = panel.requireView()
        assertEquals("Sales", root.findViewById<TextView>(R.id.renvilix_superagent_panel_title).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.renvilix_superagent_panel_extra_icon).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        // The right icon switches the activity to landscape.
        root.findViewById<View>(R.id.renvilix_superagent_panel_right_icon).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)

        // With the panel still shown, the same call is refused with the msg "panel already shown".
        call(data)
        assertEquals("panel already shown", answers.last()["msg"])
        // The left icon closes the panel, and once the looper has run, the tag finds no fragment.
        root.findViewById<View>(R.id.renvilix_superagent_panel_left_icon).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("CardExpandPanel"))
    }

    @Test
    fun missingOrUnreadableDataIsRefused() {
        // No data and broken JSON both answer code 0, and only the parse failure carries "invalid
        // json".
        call(null)
        call("{not json")
        assertEquals(listOf(0, 0), answers.map { it["code"] })
        assertEquals("invalid json", answers[1]["msg"])
    }
}
