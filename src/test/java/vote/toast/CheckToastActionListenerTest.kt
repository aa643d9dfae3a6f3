/*
 * Tests that CheckToastActionListener, used as a UDToast action, dismisses the toast first and
 * then runs the CheckToast's action.
 */
package vote.toast

import android.view.ViewGroup
import android.widget.LinearLayout
import com.norriren.component.universe_design.toast.UDToast
import com.ss.android.lark.LauncherActivity
import com.ss.vc.core.inmeeting.module.vote.uistate.toast.CheckToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckToastActionListenerTest {

    @Test
    fun tappingTheViewActionClosesTheToastThenRunsThePollAction() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val decor = activity.window.decorView as ViewGroup
        val events = mutableListOf<String>()
        UDToast.build(activity).setText("Poll started")
            .setActionString("View", CheckToastActionListener(CheckToast(0) { events += "open poll" }))
            .setOnDismissListener(object : UDToast.DismissListener {
                override fun onDismiss() { events += "dismiss" }
            })
            .show()
        // The shown toast bar is the decor view's last child, and its action button is the bar's
        // last child.
        val bar = decor.getChildAt(decor.childCount - 1) as LinearLayout
        bar.getChildAt(bar.childCount - 1).performClick()
        // The recorded order shows that dismissal comes before the poll action.
        assertEquals(listOf("dismiss", "open poll"), events)
        // After the click, the bar has been removed from the window.
        assertNull(bar.parent)
    }
}
