/*
 * Mutable label with two flags, returned to ParamsBase by getObjects.
 */
package settings2

import params.ParamsBase

class ToggleSetting(
    label: String = "",
    enabled: Boolean = false,
    visible: Boolean = false,
) : ParamsBase() {

    var label: String = label

    var enabled: Boolean = enabled

    var visible: Boolean = visible

    override fun getObjects(): Array<Any> {
        // Built fresh per call, so later field changes show up.
        return arrayOf(label, enabled, visible)
    }
}
