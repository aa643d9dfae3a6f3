/*
 * Single-method callback, so a lambda can serve; it receives the changed device's status.
 */
package device

import com.ss.android.lark.passport.signinsdk_api.entity.DevicesStatus

/** Told when one of the account's devices comes online or goes offline. */
fun interface PushDeviceOnlineStatusListener {
    fun onDeviceStatusChanged(status: DevicesStatus.DeviceStatus)
}
