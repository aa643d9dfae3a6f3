/*
 * Masks the night bits of uiMode; only UI_MODE_NIGHT_YES counts, so "undefined" and "no" both give
 * false.
 */
package dimens

import android.content.Context
import android.content.res.Configuration

/** Tells whether the context shows the dark theme. */
object DarkModeChecker {
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
}
