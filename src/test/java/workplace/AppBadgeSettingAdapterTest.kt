/*
 * Binds AppBadgeSettingAdapter to a RecyclerView in a real activity and checks its rows. A header
 * comes first, then one row per app with its name, a switch set from needShow, and a bottom
 * divider. A listener hears only the switches the user flips. setNewData and appendItems both feed
 * the list, so three apps give four items. The list is measured and laid out by hand at 480 by 800
 * so that every row exists and can be found by position.
 */
package workplace

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.udswitch.UDSwitch
import com.ss.android.appcenter.R
import com.ss.android.appcenter.business.net.badge.AppBadgeSettingInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import workplace.badge.AppBadgeSettingAdapter

@RunWith(RobolectricTestRunner::class)
class AppBadgeSettingAdapterTest {
    private val controller = Robolectric.buildActivity(android.app.Activity::class.java).setup()
    private val activity = controller.get()

    @After
    fun closePage() {
        controller.pause().stop().destroy()
    }

    /**
     * needShow gives the starting state of the row's switch.
     */
    private fun info(name: String, show: Boolean) = AppBadgeSettingInfo().apply { this.name = name; needShow = show }

    @Test
    fun rowsShowEachAppAndReportOnlyTheUsersSwitches() {
        val adapter = AppBadgeSettingAdapter(activity)
        val changes = mutableListOf<String>()
        adapter.switchListener = object : AppBadgeSettingAdapter.BadgeSwitchListener {
            override fun onSwitchChanged(button: android.widget.CompoundButton, info: AppBadgeSettingInfo, checked: Boolean, position: Int) {
                // Each change is recorded as name, new state and position, so a single tap can be
                // matched exactly.
                changes.add("${info.name()}:$checked:$position")
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setNewData(listOf(info("Calendar", true), info("Approval", false)))
        adapter.appendItems(listOf(info("Tasks", true)))
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        // The header row comes first, then one row per app.
        assertEquals(4, adapter.itemCount)
        // Positions 1 to 3 skip the header at 0. The !! fails the test if a row was not laid out.
        val rows = (1..3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Calendar", "Approval", "Tasks"), rows.map { it.findViewById<TextView>(R.id.tv_app_name).text.toString() })
        assertEquals(listOf(true, false, true), rows.map { it.findViewById<UDSwitch>(R.id.app_badge_switch).isChecked })
        // Only the last row hides its divider.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.view_divider_bottom).visibility })
        // Binding set the switches without reporting; a tap reports the app and its position.
        assertEquals(emptyList<String>(), changes)
        rows[1].findViewById<UDSwitch>(R.id.app_badge_switch).performClick()
        // Approval's switch started off, so the tap turns it on. The reported position 1 is
        // Approval's index among the apps, not its adapter position 2.
        assertEquals(listOf("Approval:true:1"), changes)
    }
}
