/*
 * Gson reads a startup flag, a launch delay and an execution timeout, both in milliseconds.
 * getObjects passes them to ParamsBase.
 */
package settings.config

import com.google.gson.annotations.SerializedName
import params.ParamsBase

class VeInitConfig(

    @SerializedName("ve_init")
    private val veInit: Boolean = false,

    // 延迟时间
    @SerializedName("launch_init_delay_ms")
    private val launchInitDelayMs: Long = 0L,

    @SerializedName("exec_init_timeout_ms")
    private val execInitTimeoutMs: Long = 5000L

) : ParamsBase() {
    /**
     * The order is flag, delay, timeout, the same as the constructor.
     */
    override fun getObjects(): Array<Any?> = arrayOf(veInit, launchInitDelayMs, execInitTimeoutMs)

}
