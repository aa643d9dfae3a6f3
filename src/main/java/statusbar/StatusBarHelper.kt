/*
 * Paints the status bar and picks light or dark icons. On Android R and later this goes through
 * WindowInsetsController, and before that through the decor view's system UI flags.
 */
package statusbar

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

/** Sets an activity's status bar. */
object StatusBarHelper {
    /** Paints the status bar [color], with dark icons over a light background and light ones over a dark. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, lightBackground: Boolean) {
        val window = activity.window
        @Suppress("DEPRECATION")
        window.statusBarColor = color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val appearance = if (lightBackground) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0
            // The mask limits the change to the light-status-bar bit, so passing 0 as appearance
            // clears it.
            window.insetsController?.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
        } else {
            @Suppress("DEPRECATION")
            val flags = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = if (lightBackground) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags
        }
    }
}
