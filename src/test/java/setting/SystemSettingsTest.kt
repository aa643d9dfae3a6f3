/*
 * Opens the system settings page the same way the other settings tests do. It launches the named
 * screen and builds SettingPageActivity from the intent that screen started. It then reads the
 * page's rows in order. It checks that the About row shows a toast, and that the tap feedback
 * switch and its stored setting change together.
 */
package setting

import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.ss.android.lark.LauncherActivity
import com.ss.android.lark.Screens
import com.ss.android.lark.setting.export.v2.SettingPageType
import com.ss.android.lark.setting.page.function.SettingPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.click.ClickSettingItem

/** The system settings page: the plug-in's About and tap feedback rows. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingsTest {
    @Test
    fun theSystemPageShowsAboutAndTheTapFeedbackSwitch() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        launcher.open(Screens.find("System settings")!!)
        val intent = shadowOf(launcher).nextStartedActivity
        assertEquals(SettingPageType.SYSTEM_SETTING, intent.getSerializableExtra(SettingPageActivity.EXTRA_PAGE_TYPE))
        val page = Robolectric.buildActivity(SettingPageActivity::class.java, intent).setup().get()
        // The rows sit in a ViewGroup inside a ScrollView, which is the first child of the content
        // root.
        val rows = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView).getChildAt(0) as ViewGroup
        val titles = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        // A list, not a set, so the order of the rows is checked too.
        assertEquals(listOf("About", "Sound and vibration on tap"), titles)

        rows.getChildAt(0).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())

        val feedback = rows.getChildAt(1) as SwitchCompat
        // Feedback starts on, both on the switch and in the stored setting.
        assertTrue(feedback.isChecked && ClickSettingItem.isClickFeedbackOn(page))
        feedback.performClick()
        assertFalse(ClickSettingItem.isClickFeedbackOn(page))
        // Turning feedback off also disables sound effects on the page's root view.
        assertFalse(feedback.rootView.isSoundEffectsEnabled)
    }
}
