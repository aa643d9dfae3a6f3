/*
 * Single-method interface, so a lambda can supply a PopupWindowConfig on demand.
 */
package ui.popup2

import popup3.PopupWindowConfig

fun interface ConfigProvider {
    fun getConfig(): PopupWindowConfig
}
