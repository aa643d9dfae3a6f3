/*
 * Carries a maximum count and an editable flag, which getObjects returns in that order.
 */
package resourceview

import params.ParamsBase

class FormViewData(
    val maxCount: Int,
    val editable: Boolean,
) : ParamsBase() {

    override fun getObjects(): Array<Any> {
        return arrayOf(maxCount, editable)
    }

}
