/*
 * Each call records a log site and logs an error, then returns a holder whose view is a plain View
 * built from the activity; the config and scene arguments are ignored.
 */
package picker.factory2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.report7.ModuleLogger
import com.ss.android.lark.log.Log
import com.ss.android.lark.picker.config.NavPickerConfig
import com.ss.android.lark.picker.statistics.PickerStatistics

/**
 * Fallback factory used when no PickerFactory is registered; it only hands out an empty view.
 */
internal object MissingPickerFactory : PickerFactory {
    override fun createNavPickerHolder(
        activity: FragmentActivity,
        config: NavPickerConfig,
        scene: PickerStatistics.Scene
    ): NavPickerHolder {
        ModuleLogger.recordLogSite("modules/platform-feature/picker/", "MissingPickerFactory", "45")
        Log.e("MissingPickerFactory", "PickerFactory is not registered")
        return MissingPickerHolder(activity)
    }

    private class MissingPickerHolder(activity: FragmentActivity) : NavPickerHolder {
        /**
         * The view has no content or listeners, and destroy keeps the interface's empty default,
         * so there is nothing to release.
         */
        override val view: View = View(activity)
    }
}
