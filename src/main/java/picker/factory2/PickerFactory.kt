/*
 * Builds a picker holder for an activity and config; callers that omit scene get Unknown.
 */
package picker.factory2

import androidx.fragment.app.FragmentActivity
import com.ss.android.lark.picker.config.NavPickerConfig
import com.ss.android.lark.picker.statistics.PickerStatistics

interface PickerFactory {
    fun createNavPickerHolder(
        activity: FragmentActivity, config: NavPickerConfig,
        scene: PickerStatistics.Scene = PickerStatistics.Scene.Unknown
    ): NavPickerHolder
}
