/*
 * Stores the last ActionTarget given to its open setter; it stays null until one is set.
 */
package webview4

import webbase.ActionTarget
import webbase.Passport

open class WebViewConfigHolder() : Passport() {

    private var configurator: ActionTarget? = null

    open fun setConfigurator(configurator: ActionTarget?) {
        this.configurator = configurator
    }
}
