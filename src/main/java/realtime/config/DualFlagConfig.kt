package realtime.config

import params.ParamsBase

/**
 * 双开关配置。
 *
 * @property firstFlag 第一个开关状态。
 * @property secondFlag 第二个开关状态。
 */
data class DualFlagConfig(
    /** 第一个开关状态 */
    val firstFlag: Boolean,
    /** 第二个开关状态 */
    val secondFlag: Boolean
) : ParamsBase() {
    /**
     * Being a data class, equality also compares these two flags.
     */
    override fun getObjects(): Array<Any?> = arrayOf(firstFlag, secondFlag)
}
