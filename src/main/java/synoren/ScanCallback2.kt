/*
 * Scan callback that carries lists of found devices, a TransferError result and completion.
 */
package synoren

import device.transfer.TransferError

interface ScanCallback2 {
    fun onDevicesFound(devices: ArrayList<AudioDevice2>)
    fun onResult(error: TransferError)
    fun onComplete()
}
