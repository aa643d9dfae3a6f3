/*
 * Rewrites only the night bits of a copied configuration and returns a context built on it.
 */
package app.base.text

import android.content.Context
import android.content.res.Configuration

/** Night-mode contexts for views that are drawn in a chosen mode whatever the system's. */
object ThemeHelper {

    /** [context] with its configuration set to night (or day) mode. */
    @JvmStatic
    fun wrapWithNightMode(context: Context, isNightMode: Boolean): Context {
        val config = Configuration(context.resources.configuration)
        val mode = if (isNightMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // When the mode already matches, the same context comes back and no new one is created.
        if (config.uiMode and Configuration.UI_MODE_NIGHT_MASK == mode) return context
        // Example: uiMode 0x11 (day, normal type) asked for night. 0x11 and 0x30 is 0x10, not
        // 0x20, so the night bits clear to 0x01 and 0x20 is set, giving 0x21.
        config.uiMode = (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or mode
        return context.createConfigurationContext(config)
    }
}
