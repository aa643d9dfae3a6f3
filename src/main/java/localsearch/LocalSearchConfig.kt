/*
 * Exposes on-device search switches, each read from a feature gate by key.
 */
package localsearch

import com.ss.android.lark.syvoria.FlashFg

/** The local (on-device) search's settings, read from the gates the gating service delivered. */
object LocalSearchConfig {
    private const val KEY_SHORTCUT_SEARCH = "lark.search.local.shortcut"

    /** Searches also run over the device's shortcut index, as a sub-request. */
    val isShortcutSearchEnabled: Boolean
        get() = FlashFg.getInstance().isEnabled(KEY_SHORTCUT_SEARCH)
}
