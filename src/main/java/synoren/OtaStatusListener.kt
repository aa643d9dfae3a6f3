/*
 * Listener handed a HardwareDeviceOtaStatus. HardwareDeviceManager.setOtaListener registers it, or
 * clears it with null.
 */
package synoren

interface OtaStatusListener {
    fun onOtaStatusChanged(data: HardwareDeviceOtaStatus)
}
