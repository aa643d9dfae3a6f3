package realtime.config

import params.ParamsBase

/**
 * 阈值配置。
 *
 * @property threshold 基础阈值。
 * @property margin 边界值。
 * @property count 计数值。
 */
class ThresholdConfig(
    /** 基础阈值 */
    val threshold: Float = 0f,
    /** 边界值 */
    private val margin: Float = 0f,
    /** 计数值 */
    val count: Int = 0
) : ParamsBase() {

    /**
     * 获取所有配置参数的对象数组。
     */
    override fun getObjects(): Array<Any?> = arrayOf(
        threshold,
        margin,
        count
    )
}
