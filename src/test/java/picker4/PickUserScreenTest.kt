/*
 * Robolectric test that opens the pick users page from the launcher and checks its title bar and
 * confirm count. It then confirms with a typed name. The confirm hands back the name and the two
 * preselected users, which the test reads from the latest toast.
 */
package picker4

import android.widget.TextView
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.search.R
import com.ss.android.lark.ui.CommonTitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PickUserScreenTest {
    @Test
    fun launcherOpensThePageWithItsUsersAndConfirmHandsThemBack() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val activity = controller.get()
        Screens.find("Pick users")!!.open(activity)
        // Idles the main looper so the page opened through the launcher is attached before its
        // views are looked up.
        ShadowLooper.idleMainLooper()

        val titleBar = activity.findViewById<CommonTitleBar>(R.id.title_bar)
        assertEquals("Pick users", titleBar.title.toString())
        assertEquals("Confirm(2)", titleBar.rightText!!.text.toString())
        activity.findViewById<TextView>(R.id.user_input).text = "team"

        titleBar.rightText!!.performClick()
        assertEquals("team: Alice, Bob", ShadowToast.getTextOfLatestToast())
        // Tears the activity down at the end of the test.
        controller.pause().stop().destroy()
    }
}
