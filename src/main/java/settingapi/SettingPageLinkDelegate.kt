/*
 * A single call, open, which receives a context that may be null.
 */
package settingapi

import android.content.Context

/** Opens one settings page for an app link. */
interface SettingPageLinkDelegate {
    fun open(context: Context?)
}
