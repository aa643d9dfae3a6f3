/*
 * Holds a text resource, a color, a size and an enabled flag; getObjects returns all four to
 * ParamsBase in that order.
 */
package ui.text2

import com.ss.android.lark.calendar.impl.features.common.propertyconfig.TextRes
import params.ParamsBase

class TextSizeConfig(
    val textRes: TextRes,
    private val colorRes: Int,
    val size: Int,
    private val enabled: Boolean) : ParamsBase() {

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun getObjects(): Array<Any> {
        return arrayOf(textRes, colorRes, size, enabled)
    }
}
