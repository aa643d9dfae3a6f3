/*
 * launch starts the feature from the caller's context.
 */
package applink

import android.content.Context

/** A quick-access feature that an app link opens by name. */
interface AppLinkPlugin {
    fun launch(context: Context)
}
