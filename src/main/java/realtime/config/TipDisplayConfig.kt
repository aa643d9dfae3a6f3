package realtime.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

/**
 * 显示时间配置。
 *
 * @property showTimeDuration 显示时长，默认为 10。
 * @property delayTimeDuration 延迟时长，默认为 5。
 */
class TipDisplayConfig(
    /** 显示时长，默认为 10 */
    @SerializedName("show_time")
    private val showTimeDuration: Int = 10,
    /** 延迟时长，默认为 5 */
    @SerializedName("delay_time")
    private val delayTimeDuration: Int = 5
) : ParamsBase() {
    /**
     * 获取所有配置参数的对象数组。
     */
    override fun getObjects(): Array<Any?> =
        arrayOf(showTimeDuration, delayTimeDuration)
}
