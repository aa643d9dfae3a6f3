/*
 * Immutable holder of two booleans, passed to observeResult callbacks and exposed to ParamsBase
 * through getObjects.
 */
package renvilix.create

import app.params.ParamsBase

public class SwitchState(private val isEnabledA: Boolean, private val isEnableB: Boolean) : ParamsBase() {

    /**
     * Order matters here: flag A comes first, then flag B.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf (isEnabledA, isEnableB)
    }

    public fun isFlagA(): Boolean {
        return isEnabledA
    }

    public fun isFlagB(): Boolean {
        return isEnableB
    }
}
