/*
 * Context wrapper that delegates to its base context and also keeps a ViewConfig, which is a fresh
 * default instance until setConfig replaces it.
 */
package ui.widget

import android.content.Context
import android.content.ContextWrapper

open class ThemedContext(base: Context) : ContextWrapper(base) {
    private var config : ViewConfig = ViewConfig()

    fun setConfig(config: ViewConfig) {
        this.config = config
    }
}
