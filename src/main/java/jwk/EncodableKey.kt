/*
 * Lets key types share one encode call answering raw bytes.
 */
package jwk

/** A public key that can be written out in the encoding its holder carries. */
interface EncodableKey {
    fun encode(): ByteArray
}
