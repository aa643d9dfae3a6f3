/*
 * Single-method factory that builds a ScanManager from an auto-connect flag and a String.
 */
package synoren

interface ScannerFactory {
    fun createScanner(enableAutoConnect: Boolean, callback: String): ScanManager
}
