/*
 * Optional connect-PC device id, name, type and app id, each null by default.
 */
package skill.panel

data class TaskDeviceInfo(
    val connectPcDeviceId: String? = null,
    val connectPcDeviceName: String? = null,
    val connectPcDeviceType: String? = null,
    val connectPcDeviceAppId: String? = null
)
