/*
 * Carries three feature flags and a maximum width, which default to off and zero, for ParamsBase.
 */
package ui.sourcecard

import params.ParamsBase

class WidgetStyle(
    val isFirstEnabled: Boolean = false,
    val isSecondEnabled: Boolean = false,
    val isThirdEnabled: Boolean = false,
    val maxWidth: Int = 0,
) : ParamsBase() {
    override fun getObjects(): Array<Any> =
        arrayOf(
            isFirstEnabled,
            isSecondEnabled,
            isThirdEnabled,
            maxWidth
        )
}
