/*
 * Checks that SwitchItemBinder fills a switch row from a RenvilixPanelItem and reports taps on it.
 * One created view is bound twice, so the second bind must fully replace the first item's label,
 * checked state, enabled state and click callback.
 */
package renvilix.panel.switchitem

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.panel.RenvilixPanelItem
import com.norriren.component.universe_design.udswitch.UDSwitch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchItemBinderTest {
    @Test
    fun aSwitchRowShowsItsItemAndReportsTheItemItNowShowsWhenTapped() {
        val binder = SwitchItemBinder()
        val view = binder.create(FrameLayout(RuntimeEnvironment.getApplication()))
        val taps = ArrayList<String>()

        binder.bind(view, RenvilixPanelItem(id = "first", leftText = "Hide field", enable = true, isSwitchOn = true)) { taps.add(it) }
        val switch = view.findViewById<UDSwitch>(R.id.button)
        assertEquals("Hide field", view.findViewById<TextView>(R.id.left_text).text.toString())
        assertTrue(switch.isChecked && switch.isEnabled)

        // Rebinding the same view with a null id and no flags leaves the switch off and disabled.
        // The tap then reports an empty string, not null and not the earlier "first".
        binder.bind(view, RenvilixPanelItem(id = null, leftText = null)) { taps.add(it) }
        assertFalse("no enable flag means disabled", switch.isEnabled || switch.isChecked)
        switch.performClick()
        assertEquals(listOf(""), taps)
    }
}
