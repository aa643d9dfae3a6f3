/*
 * Packs a salt, a two-byte payload length, the payload and an encoded key into one byte array.
 */
package webauthn2

import codec.util.Base64Codec
import jwk.EncodableKey

/**
 * Salt defaults to sixteen bytes when none is passed.
 */
class PrefixedPayload(
    private val salt: ByteArray = ByteArray(16),
    val payload: ByteArray,
    private val keySource: EncodableKey
) {

    // salt, then the payload size as two big-endian bytes, then the payload and the encoded key
    fun build(): ByteArray {
        val encodedKey = keySource.encode()
        val base64Codec = Base64Codec
        return base64Codec.concat(
            base64Codec.concat(
                base64Codec.concat(
                    salt,
                    payload.size.let {
                        // The length is split big-endian, so a 300-byte payload (0x012C) gives
                        // 0x01 then 0x2C.
                        byteArrayOf(
                            (it and 0xff00).shr(8).toByte(),
                            (it and 0xff).toByte()
                        )
                    }
                ),
                payload
            ),
            encodedKey
        )
    }

}
