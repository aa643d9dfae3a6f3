/*
 * Read-only pair of integers plus a float, returned to ParamsBase by getObjects.
 */
package settings2

import params.ParamsBase

class NumericSetting(
    primary: Int = 0,
    secondary: Int = 0,
    weight: Float = 0f,
) : ParamsBase() {

    val weight: Float = weight

    val primary: Int = primary

    val secondary: Int = secondary

    override fun getObjects(): Array<Any> {
        // Follows constructor order, not field declaration order.
        return arrayOf(primary, secondary, weight)
    }
}
