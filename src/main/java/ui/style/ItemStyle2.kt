/*
 * Label style with text color, enabled and bold flags, returned in that order by getObjects.
 */
package ui.style

import params.ParamsBase

class ItemStyle2(
    val label: String,
    val textColor: Int,
    val isEnable: Boolean,
    val bold: Boolean = false,
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(label, textColor, isEnable, bold)
    }
}
