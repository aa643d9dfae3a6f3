/*
 * Four positional boolean flags, handed to ParamsBase by getObjects in declaration order.
 */
package realtime.config

import params.ParamsBase

class FeatureFlags(
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val flag4: Boolean
) : ParamsBase() {

    override fun getObjects(): Array<Any> = arrayOf(flag1, flag2, flag3, flag4)

    /**
     * The preset combinations are private, so callers reach only NONE, through none(), which
     * returns the same shared all-false instance on every call.
     */
    companion object {
        private val NONE      = FeatureFlags(false, false, false, false)
        private val FIRST_ONLY= FeatureFlags(true,  false, false, false)
        private val FIRST_SECOND = FeatureFlags(true, true, false, false)
        private val FIRST_THIRD= FeatureFlags(true,  false, true, false)
        private val FIRST_FOURTH=FeatureFlags(true,  false, false, true)
        private val ALL       = FeatureFlags(true,  true, true, true)

        fun none(): FeatureFlags = NONE
    }
}
