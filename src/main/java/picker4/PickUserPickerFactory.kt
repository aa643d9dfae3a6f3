/*
 * Builds the navigation holder for the user picker. It passes the config's title to the page and
 * exposes only the page's view.
 */
package picker4

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.picker.config.NavPickerConfig
import com.ss.android.lark.picker.statistics.PickerStatistics
import picker.factory2.NavPickerHolder
import picker.factory2.PickerFactory

/** The pickers opened in the navigation show the user picker page under the config's title; leaving it goes back. */
class PickUserPickerFactory : PickerFactory {
    override fun createNavPickerHolder(
        activity: FragmentActivity, config: NavPickerConfig, scene: PickerStatistics.Scene
    ): NavPickerHolder {
        val arguments = Bundle().apply { putString("open_search/picker/user_input_title", config.title) }
        // Leaving goes through the activity's back dispatcher, so it behaves like a back press.
        val page = PickUserScreen.create(activity, arguments) { activity.onBackPressedDispatcher.onBackPressed() }
        return object : NavPickerHolder {
            override val view: View = page
        }
    }
}
