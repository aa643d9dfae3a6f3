/*
 * Night mode is read from the context's configuration, not from config; config only receives
 * visibility changes.
 */
package chat.textloading

import android.content.Context
import android.content.res.Configuration
import app.chat.block.BlockDetailConfig

/** The loading text's environment from the chat page's block config ([config]; null: a page that wants nothing told). */
class TextLoadingEnvironmentImpl(private val config: BlockDetailConfig?) : TextLoadingEnvironment {
    override fun isNightMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    override fun onLoadingVisibilityChanged(visible: Boolean) {
        // A null config, host or callback drops the notice.
        config?.host?.onVisibilityChanged?.invoke(visible)
    }
}
