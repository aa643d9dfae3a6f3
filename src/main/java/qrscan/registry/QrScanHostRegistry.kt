/*
 * Looks up the scanner host in Koin, returning null instead of throwing when none is registered,
 * and supplies the scanner's log tag.
 */
package qrscan.registry

import org.koin.java.KoinJavaComponent
import qrscan.QrScanHost

/** Where the QR scanner finds its host (registered in Koin at the start); null when none is. */
object QrScanHostRegistry {
    @JvmStatic
    fun host(): QrScanHost? = KoinJavaComponent.getOrNull(QrScanHost::class.java)

    /** The log tag of the scanner's start. */
    @JvmStatic
    fun logTag(): String = "QrScan"
}
