/*
 * Wraps a launcher call and turns a missing handler into a logged false result.
 */
package app.base.text

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.valreria.utils.logger.FLogger

/** Starts pages through result launchers; a page that no app handles is logged, not thrown. */
object ActivityLaunchUtils {
    /** True when the launch was handed to the system. */
    fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent): Boolean = try {
        launcher.launch(intent)
        true
    } catch (e: ActivityNotFoundException) {
        FLogger.e("ActivityLaunchUtils", "no page for $intent", e)
        false
    }
}
