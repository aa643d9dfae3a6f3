/*
 * Stores the last ActionTarget passed to its open setter on top of AiKeyboardActions; it is null
 * until set.
 */
package webview4

import webbase.ActionTarget
import webbase.AiKeyboardActions

open class WebViewPermissionHolder : AiKeyboardActions() {

    private var configurator: ActionTarget? = null

    open fun setConfigurator(configurator: ActionTarget?) {
        this.configurator = configurator
    }
}
