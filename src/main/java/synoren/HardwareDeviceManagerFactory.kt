/*
 * Single-method factory whose create call returns a HardwareDeviceManager.
 */
package synoren

interface HardwareDeviceManagerFactory {
    fun create(): HardwareDeviceManager
}
