/*
 * Gives fixed fallback values through getters: zero for count and offset, and false for the flag.
 */
package realtime.config

object DefaultValues {
    private const val defaultCount = 0
    private const val defaultOffset = 0
    private const val defaultFlag = false
    private const val VALUE_ONE = 1
    private const val VALUE_TWO = 2

    fun getDefaultFlag() = defaultFlag

    fun getDefaultOffset() = defaultOffset

    fun getDefaultCount() = defaultCount

}
