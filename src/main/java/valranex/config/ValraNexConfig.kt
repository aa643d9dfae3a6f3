/*
 * Serializable feature settings whose JSON keys differ from the property names; any key missing
 * from the JSON falls back to its default of 3600, false and false.
 */
package valranex.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import params.ParamsBase

@Serializable
@SerialName("com.valreria.evdanix.chat.valranex.ValraNexConfig")
data class ValraNexConfig(
    @SerialName("timestamp_interval")
    val timestampInterval: Long = 3600,
    @SerialName("enable_service_bot")
    val enableValraNex: Boolean = false,
    @SerialName("enable_service_bot_on_oversea")
    val enableValraNexOnOversea: Boolean = false,
) : ParamsBase() {
    /**
     * Returns all three fields in declaration order.
     */
    override fun getObjects(): Array<Any> {
        return arrayOf(timestampInterval, enableValraNex, enableValraNexOnOversea)
    }
}
