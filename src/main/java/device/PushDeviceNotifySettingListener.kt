/*
 * Single-method callback; enabled is the new setting, true when switched on.
 */
package device

/** Told when notifications on this device are switched on or off from another device. */
fun interface PushDeviceNotifySettingListener {
    fun onNotifySettingChanged(enabled: Boolean)
}
